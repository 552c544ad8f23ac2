/*
 * Defines a Parcelable hierarchy of singleton selection kinds (organization, vaccine,
 * manufacturer, dose, date, evidence, opt-out) that can be passed through Android parcels. Each
 * nested object writes a single int and its own CREATOR reads that int back, discards it and
 * returns the same object instance. Because `Parcel.writeParcelable` records the concrete class
 * name, unparcelling a nested object uses that object's CREATOR rather than the base one. The base
 * class can also be instantiated on its own, and its companion creator then builds a fresh
 * instance.
 */
package co.dorbetor.vaccinations.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Open so the nested singletons can subclass it, and instantiable because the companion creator
 * constructs it directly.
 */
open class SelectionType: Parcelable  {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The written int carries no meaning; every creator in this hierarchy reads exactly one
        // int, so writes and reads stay paired in the parcel.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR returns the object itself, so identity checks still hold after unparcelling.
     */
    object Organization : SelectionType() {

        /**
         * Writes the same single int as the base, matching the one `readInt` in this object's
         * creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(iN: Parcel): Organization {
                // Consumes the int written by `writeToParcel` so later reads from the same parcel
                // start at the right position.
                iN.readInt()
                return Organization
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same parcel layout and identity-preserving creator as Organization.
     */
    object Vaccine : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Vaccine> = object : Parcelable.Creator<Vaccine> {
            override fun createFromParcel(iN: Parcel): Vaccine {
                iN.readInt()
                return Vaccine
            }

            override fun newArray(size: Int): Array<Vaccine?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Parcels like Organization: one int out, one int read and ignored, and the singleton
     * returned.
     */
    object Manufacturer : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Manufacturer> = object : Parcelable.Creator<Manufacturer> {
            override fun createFromParcel(iN: Parcel): Manufacturer {
                iN.readInt()
                return Manufacturer
            }

            override fun newArray(size: Int): Array<Manufacturer?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Parcels like Organization, so equality checks against `Dose` still hold after unparcelling.
     */
    object Dose : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Dose> = object : Parcelable.Creator<Dose> {
            override fun createFromParcel(iN: Parcel): Dose {
                iN.readInt()
                return Dose
            }

            override fun newArray(size: Int): Array<Dose?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This object shadows `java.util.Date` inside this class's scope, so a reference there needs
     * the qualified name.
     */
    object Date : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Date> = object : Parcelable.Creator<Date> {
            override fun createFromParcel(iN: Parcel): Date {
                iN.readInt()
                return Date
            }

            override fun newArray(size: Int): Array<Date?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Parcels like Organization, with one int written and one read.
     */
    object Evidence : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Evidence> = object : Parcelable.Creator<Evidence> {
            override fun createFromParcel(iN: Parcel): Evidence {
                iN.readInt()
                return Evidence
            }

            override fun newArray(size: Int): Array<Evidence?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Parcels like Organization, returning the singleton from its creator.
     */
    object OptOut : SelectionType() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OptOut> = object : Parcelable.Creator<OptOut> {
            override fun createFromParcel(iN: Parcel): OptOut {
                iN.readInt()
                return OptOut
            }

            override fun newArray(size: Int): Array<OptOut?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Named CREATOR so Android finds it as the static creator field for the base class itself.
     */
    companion object CREATOR : Parcelable.Creator<SelectionType> {
        override fun createFromParcel(iN: Parcel): SelectionType {
            iN.readInt()
            // Unlike the nested objects, this returns a new base instance, so identity is not kept
            // for plain `SelectionType` values.
            return SelectionType()
        }

        override fun newArray(size: Int) = arrayOfNulls<SelectionType>(size)
    }
}

/*
 * Joins Room's database base class with the CTGDatabase DAO interface.
 */
package co.dorbetor.data

import androidx.room.RoomDatabase

abstract class CTGRoomDatabase : RoomDatabase(), CTGDatabase

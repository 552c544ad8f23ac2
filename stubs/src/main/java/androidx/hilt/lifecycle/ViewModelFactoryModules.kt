// Stands in for ViewModelFactoryModules of androidx.hilt:hilt-lifecycle-viewmodel, which no registry here serves.
// The hand-written component lists its modules by name only; nothing is bound through them.
package androidx.hilt.lifecycle

object ViewModelFactoryModules {
    abstract class ActivityModule

    abstract class FragmentModule
}

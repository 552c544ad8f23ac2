/*
 * Pairs a lock flag with a NavController, which may be null.
 */
package co.dorbetor.dorbetor.ui.home

import androidx.navigation.NavController

data class RefreshLock(val lock: Boolean, val navController: NavController?)

/*
 * Open generic holder for result cells, adding nothing beyond BaseVH.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui.cells

import android.view.View

import co.dorbetor.ui.view.recyclerview.adapter.BaseVH

open class ResultCellVH<R>(itemView: View) : BaseVH<R>(itemView)

// Stand-in for com.sergivonavi.materialbanner.BannerInterface (materialbanner, not served here).
package com.sergivonavi.materialbanner

interface BannerInterface {
    fun show()
    fun dismiss()

    fun interface OnClickListener {
        fun onClick(banner: BannerInterface)
    }
}

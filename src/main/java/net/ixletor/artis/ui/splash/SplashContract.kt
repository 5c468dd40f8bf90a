/*
 * Pairs the splash presenter's lifecycle and retry calls with the view actions it can trigger.
 * These cover dialogs, download progress, fragment switching and opening the main screen.
 */
package net.ixletor.artis.ui.splash

interface SplashContract {

    interface Presenter {
        fun start()
        fun destroy()
        fun checkBluetoothSupport()
        fun checkIfPlaying()
    }

    interface View {
        fun showBleNotSupportedDialog()
        fun showNotAbleToConnectToServerDialog()
        fun updateLoadingPercentage(percentage: Int)
        fun setAllStoriesDownloaded()
        fun openMainActivity()
        fun showDownloadFragment(allDownloaded: Boolean)
        fun showInfoFragment()
        fun showTimeFragment()
        fun closeInfoFragment()
        fun closeTimeFragment()
        fun showProloogFragment()
        /**
         * The flag is passed on to the download fragment when that fragment replaces the prologue.
         */
        fun hideProloogFragmentIfShowing(allDownload: Boolean)
        fun openTicketsUrl()
    }
}

/*
 * Checks Google Play for a newer app version as soon as an instance is created, and starts an
 * immediate or flexible update flow. The choice depends on the update priority and on how many
 * days the installed version has been stale. The instance registers itself as an install state
 * listener, so a finished flexible download triggers a restart snackbar. The host activity must
 * forward its onResume, onActivityResult and onDestroy calls. currentType is the state shared
 * between the flow started here and the checks done later in onResume.
 */
package pl.zennevio.wymaganiashotokanpzkt.backgroundservices

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import pl.zennevio.wymaganiashotokanpzkt.R

class InAppUpdate(activity: Activity) : InstallStateUpdatedListener {
    /**
     * Passed when starting the flow and compared in onActivityResult to recognise results that
     * belong to the update flow.
     */
    private val MY_REQUEST_CODE = 500

    /**
     * Holds the type passed to the most recent startUpdate call; onResume branches on it to decide
     * what to resume.
     */
    private var currentType = 0
    private var appUpdateManager: AppUpdateManager
    private var parentActivity :Activity

    init {
        parentActivity = activity
        appUpdateManager = AppUpdateManagerFactory.create(parentActivity)
        // The query is asynchronous, so the decision below runs later, after the constructor has
        // returned.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE ) {
                // Priority 5 only ever uses an immediate update; if that type is not allowed,
                // nothing starts.
                if (appUpdateInfo.updatePriority() == 5) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                } else if (appUpdateInfo.updatePriority() == 4) {
                    // When staleness is null, no flow starts. For example, 6 days gives immediate
                    // if allowed; otherwise, or at 3 or 4 days, flexible if allowed; 2 days gives
                    // nothing.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                    if (stalenessDays != null) {
                        if (stalenessDays >= 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (stalenessDays >= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                } else if (appUpdateInfo.updatePriority() == 3) {
                    // Same pattern with 30 and 15 days: 20 stale days starts a flexible update, 40
                    // an immediate one.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                    if (stalenessDays != null) {
                        if (stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (stalenessDays >= 15 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                } else if (appUpdateInfo.updatePriority() == 2) {
                    // Same pattern with 90 and 30 days; anything under 30 days starts nothing.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                    if (stalenessDays != null) {
                        if (stalenessDays >= 90 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        } else if (stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                } else if (appUpdateInfo.updatePriority() == 1) {
                    // Lowest listed priority starts a flexible flow without checking staleness or
                    // isUpdateTypeAllowed; any priority outside 1 to 5 starts nothing.
                    startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }
        // Routes install progress to onStateUpdate; onDestroy must undo this.
        appUpdateManager.registerListener(this)
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            type,
            parentActivity,
            MY_REQUEST_CODE
        )
        currentType = type
    }

    /**
     * Meant to be called from the host activity's onResume.
     */
    fun onResume() {
        // If the update is downloaded but not installed, notify the user to complete the update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (currentType == AppUpdateType.FLEXIBLE) {
                val installStatus = appUpdateInfo.installStatus()
                if (installStatus == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                // An immediate update that was started but left unfinished is relaunched, so the
                // user cannot continue without completing it.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MY_REQUEST_CODE) {
            // A failed or cancelled flow is only logged; nothing retries it until the next check.
            if (resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Result code: $resultCode")
            }
        }
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private fun flexibleUpdateDownloadCompleted() {
        // Attaches to the view with id R.id.MenuFragment in the parent activity, so that view must
        // exist in its layout.
        val snackbar = Snackbar.make(
            parentActivity.findViewById<View>(R.id.MenuFragment),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        // completeUpdate installs the downloaded update, which restarts the app.
        snackbar.setAction("RESTART") { view: View? -> appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    // Unregisters the listener when the application is closed.
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        // Only the downloaded status is handled; progress and failure states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            flexibleUpdateDownloadCompleted()
        }
    }
}

/*
 * Draws each home-screen widget from values stored under its id: updateAppWidget reads the title
 * and belt id, shows either the cream belt image or the red one, and makes a tap open SplashScreen
 * with the widget id. The provider calls it for every id it is asked to update. On deletion it
 * removes each widget's stored title.
 */
package pl.zennevio.wymaganiashotokanpzkt

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Model.BetlDrawable

/**
 * Home-screen widget showing a chosen rank or technique; GuideAppWidgetConfigureActivity sets
 * each one up.
 */
class GuideAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            deleteTitlePref(context, appWidgetId)
        }
    }
}

internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

    // Construct the RemoteViews object
    val widgetText = loadTitlePref(context, appWidgetId)
    // Reads 0 when nothing was saved. Technique widgets and ranks without kolor also store 0, and
    // 0 selects the red image below.
    val idbetl = loadRankBeltIdPref(context,appWidgetId)
    val views = RemoteViews(context.packageName, R.layout.guide_app_widget)
    views.setTextViewText(R.id.appwidget_text, widgetText)
    if(idbetl!=0){
        views.setImageViewResource(R.id.widgetImageViewCream, BetlDrawable(idbetl).imageResource)
        views.setViewVisibility(R.id.widgetImageViewRed,View.GONE)
        views.setViewVisibility(R.id.widgetImageViewCream,View.VISIBLE)
    }
    else{
        views.setViewVisibility(R.id.widgetImageViewCream,View.GONE)
        views.setViewVisibility(R.id.widgetImageViewRed,View.VISIBLE)
    }

    val intent = Intent(context, SplashScreen::class.java)
    intent.putExtra("appWidgetId", appWidgetId)

    // PendingIntent.getActivity starts the activity outside any existing task, so this flag is
    // required.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Unique data so each widget gets its own PendingIntent
    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
    // Every widget uses request code 0, so PendingIntents that differed only in extras would count
    // as one. FLAG_UPDATE_CURRENT would then overwrite its appWidgetId with the last widget drawn;
    // the distinct data set above prevents that.
    val pendingIntent =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    views.setOnClickPendingIntent(R.id.widgetTechnique, pendingIntent)
    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

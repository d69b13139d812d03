/*
 * Reads and writes single typed values in the app's default SharedPreferences, with one getter and
 * setter pair for each of String, Float, Long, Int and Boolean. Each call fetches the default
 * preferences for the given context afresh, so all callers share one store keyed by the key
 * string. Setters write synchronously with commit and return its result. Getters fall back to the
 * caller's default, or to null for strings, when the key is absent.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.preference.PreferenceManager

object PreferenceHelper {

    /**
     * Returns null both when the key is absent and when the preferences object is null, because
     * there is no default parameter for strings.
     */
    fun getStringPreference(context: Context, key: String): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getString(key, null)
    }
    /**
     * Unlike the other setters, this one rejects an empty key and returns false without writing
     * anything.
     */
    fun setStringPreference(context: Context, key: String, value: String): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null && !TextUtils.isEmpty(key)) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(key, value)
            // commit blocks the calling thread until the value is written and returns false if the
            // write failed, so callers can check the result.
            return editor.commit()
        }
        return false
    }

    /**
     * If the key holds a value of another type, getFloat throws ClassCastException instead of
     * returning defaultValue; the same holds for the other typed getters.
     */
    fun getFloatPreference(context: Context, key: String, defaultValue: Float): Float {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getFloat(key, defaultValue) ?: defaultValue
    }
    /**
     * Accepts any key, including an empty one, because only the string setter checks the key.
     */
    fun setFloatPreference(context: Context, key: String, value: Float): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putFloat(key, value)
            return editor.commit()
        }
        return false
    }

    fun getLongPreference(context: Context, key: String, defaultValue: Long): Long {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getLong(key, defaultValue) ?: defaultValue
    }
    fun setLongPreference(context: Context, key: String, value: Long): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * For example, with no stored "x", getIntegerPreference(ctx, "x", 5) returns 5 and does not
     * store it.
     */
    fun getIntegerPreference(context: Context, key: String, defaultValue: Int): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getInt(key, defaultValue) ?: defaultValue
    }
    fun setIntegerPreference(context: Context, key: String, value: Int): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt(key, value)
            return editor.commit()
        }
        return false
    }

    fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
    }
    fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            return editor.commit()
        }
        return false
    }
}

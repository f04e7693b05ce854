package compat;

import android.content.BroadcastReceiver;

/**
 * A broadcast receiver that AndroidApiHelper registers as not exported.
 */
public abstract class CompatReceiver extends BroadcastReceiver {
}

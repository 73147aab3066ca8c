// Stand-in for the MoEngage SDK's record of a started activity.
package com.moengage.core.internal.model

import android.net.Uri
import android.os.Bundle

class ActivityMetaData(val activityName: String, val uri: Uri?, val extras: Bundle?)

/* Stand-in (stubs/): the Firebase KTX entry point (the default app's context). */
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: Context
    get() = FirebaseApp.getInstance().applicationContext

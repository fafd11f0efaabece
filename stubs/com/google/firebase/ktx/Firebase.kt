/* Stand-in (stubs/): the Firebase KTX entry point (the default app's context). Firebase Analytics; events are kept in memory (events), nothing is sent. */
package com.google.firebase.ktx

import android.content.Context

object Firebase

val Firebase.app: Context
    get() = g.d.d.c.b().context

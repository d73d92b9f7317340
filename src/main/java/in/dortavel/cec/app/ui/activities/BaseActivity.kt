package `in`.dortavel.cec.app.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's own activities (HomeActivity): an AppCompat activity, so that the fragment
 * manager, the AppCompat theme and the layout inflater its screens use are there.
 */
open class BaseActivity : AppCompatActivity()

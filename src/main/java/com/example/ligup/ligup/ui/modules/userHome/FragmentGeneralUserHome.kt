package com.example.ligup.ligup.ui.modules.userHome

import androidx.fragment.app.Fragment

/**
 * The user's home tab (Constants.userHomePermissions). The app has no content for it yet, so it
 * shows an empty page.
 */
class FragmentGeneralUserHome : Fragment()

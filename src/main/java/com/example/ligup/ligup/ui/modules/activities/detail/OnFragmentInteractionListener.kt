/*
 * Lets a fragment ask its implementer to scroll to the top or the bottom.
 */
package com.example.ligup.ligup.ui.modules.activities.detail

interface OnFragmentInteractionListener {
    fun scrollToTop()
    fun scrollToBottom()
}

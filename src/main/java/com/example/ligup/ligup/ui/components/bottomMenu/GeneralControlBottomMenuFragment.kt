/*
 * Hosts the bottom-menu grid and leaves sizing and animation to a host reached through
 * OnClickItemListener. Through the view model, the adapter is given this fragment as its click
 * listener, so taps arrive in click(). click() restyles the previous and the new cell directly,
 * then asks the host for height 123. The toggle button instead chooses between an expanded and a
 * collapsed height by comparing the host's current height with the one recorded on the first
 * press. currentItemMenuItem carries the selected item from one tap to the next.
 */
package com.example.ligup.ligup.ui.components.bottomMenu

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralControlBottomMenuBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.viewModels.components.bottomMenu.GeneralControlBottomMenuViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the items in a grid of four columns. The first item, if any, is the current one on
 * creation.
 */
class GeneralControlBottomMenuFragment(private var listener: OnClickItemListener? = null, private var items: List<BottomMenuItemMemory> = emptyList()) : BaseFragment(), GeneralControlBottomMenuAdapter.OnClickItemListener {

    lateinit var binding : NFragmentGeneralControlBottomMenuBinding
    private val viewModel: GeneralControlBottomMenuViewModel by viewModel()

    /**
     * Holds the host's menu height from the first toggle press and is treated as the collapsed
     * height. Zero means it has not been recorded yet.
     */
    private var bottomMenuBeginHeight = 0

    /**
     * Starts as the first item, and the first tap restyles it back to unselected.
     */
    private var currentItemMenuItem : BottomMenuItemMemory? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Passing this fragment routes adapter taps to click().
        viewModel.initAdapter(items, this,context)

        binding = NFragmentGeneralControlBottomMenuBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // A fixed grid of four columns with no vertical scroll, so the host's height decides how
        // many rows show.
        binding.listView.layoutManager = CustomLinearLayoutManager(activity)

        // The toggle appears only for five or more items, which is more than one row of four.
        if(items.size < 5) {
            binding.menuButtonView.visibility = View.GONE
        } else {
            binding.menuButtonView.visibility = View.VISIBLE
        }

        binding.showHideMenuButton.setOnClickListener {

            // Zero asks showHideMenuButtonPress to pick the target height itself.
            showHideMenuButtonPress(0)

        }

        currentItemMenuItem = items.firstOrNull()

        return binding.root
    }

    /**
     * Allows the opening and closing of the secondary menu.
     */
    private fun showHideMenuButtonPress(toHeight : Int) {
        var toHeightAux = toHeight
        
        if(bottomMenuBeginHeight == 0) {
            // Requires a non-null listener, and so does every later listener!! here.
            bottomMenuBeginHeight = listener!!.bottomMenuHeight()
        }

        if(toHeightAux == 0) {
            // A height within 10 of the baseline counts as collapsed and leads to expanding, while
            // any taller height collapses to 123.
            if (listener!!.bottomMenuHeight() - 10 <= bottomMenuBeginHeight) {
                var pages = 0

                //make a fake while
                for (i in 1..99) {
                    pages += 1

                    if (items.size - (i * 4) <= 0)
                        break

                }

                //obtain the total height
                toHeightAux = (pages * 83) + 40
                // The arrow icon changes only while the host reports no animation, but the height
                // request is still sent.
                if(!listener!!.isMenuAnimationOn()) {
                    binding.showHideImageView.setImageResource(R.drawable.icon_general_bottom_menu_down_arrow)
                }

            } else {
                toHeightAux = 123
                if(!listener!!.isMenuAnimationOn()) {
                    binding.showHideImageView.setImageResource(R.drawable.icon_general_bottom_menu_more)
                }
            }
        }

        // A non-zero argument, such as 123 from click(), skips the calculation and is passed on
        // unchanged.
        listener?.showHideMenuButtonPress(toHeightAux)

    }

    /**
     * Allows the selection of an item in the secondary menu.
     */
    private fun selectionGridItem(position: Int) {

        // The host is told about the selection before either cell is restyled.
        listener?.selectionGridItem(position)

        //update the previous item
        try {
            // Restores the previous item to its unselected look. If there is no previous item, or
            // no child view exists at its index, an exception is thrown and caught, which skips
            // this step.
            val currentActiveItem = currentItemMenuItem

            // The item's own index is used as the child position in listView, and getChildAt
            // returns null for a missing child, so the cast throws.
            currentActiveItem!!.index?.let { index ->
                val photoImageView = (binding.listView.getChildAt(index) as View).findViewById<ImageView>(R.id.photoImageView)
                val nameTextView = (binding.listView.getChildAt(index) as View).findViewById<TextView>(R.id.nameTextView)

                // The host gets the previous index before that cell is restyled.
                listener?.updatePrevFragment(index)

                if (!currentActiveItem.icon_url.isNullOrEmpty()) {
                    getImgPicasso("/imagecache/original/", currentActiveItem.icon_url, photoImageView, R.drawable.icon_general_bottom_menu_news)
                } else if(currentActiveItem.icon != null) {
                    currentActiveItem.icon?.let { photoImageView.setImageResource(it) }
                } else {
                    photoImageView.setImageResource(R.drawable.icon_general_bottom_menu_news)
                }

                nameTextView.setTextColor(Color.rgb(170,170,170))

                // The flag is cleared so that a later adapter rebind draws this item as
                // unselected.
                currentActiveItem.is_selected = false
            }

        } catch (e: Exception) {

        }

        //update current item
        try {
            // An out-of-range position throws before the assignment, which keeps the previous item
            // as current.
            currentItemMenuItem = items[position]
            val currentActiveItemAux = currentItemMenuItem

            currentActiveItemAux!!.index?.let { index ->
                val photoImageView = (binding.listView.getChildAt(index) as View).findViewById<ImageView>(R.id.photoImageView)
                val nameTextView = (binding.listView.getChildAt(index) as View).findViewById<TextView>(R.id.nameTextView)

                if (!currentActiveItemAux.icon_selected_url.isNullOrEmpty()) {
                    getImgPicasso("/imagecache/original/", currentActiveItemAux.icon_selected_url, photoImageView, R.drawable.icon_general_bottom_menu_news_selected)
                } else if(currentActiveItemAux.icon_selected != null) {
                    currentActiveItemAux.icon_selected?.let { photoImageView.setImageResource(it) }
                } else {
                    photoImageView.setImageResource(R.drawable.icon_general_bottom_menu_news_selected)
                }

                nameTextView.setTextColor(Color.rgb(35,150,193))

                // The flag is set so that a later adapter rebind keeps this item drawn as
                // selected.
                currentActiveItemAux.is_selected = true

            }

        } catch (e: Exception) {

        }

        //update show hide button
        binding.showHideImageView.setImageResource(R.drawable.icon_general_bottom_menu_more)
    }

    /**
     * Selecting an item always collapses the menu, because 123 bypasses the toggle calculation.
     */
    override fun click(position: Int) {
        selectionGridItem(position)
        showHideMenuButtonPress(123)
    }

    /**
     * Implemented by the host, which owns the menu height and its animation and is told about
     * selections.
     */
    interface OnClickItemListener {
        fun selectionGridItem(position: Int)
        fun showHideMenuButtonPress(toHeight: Int)
        fun bottomMenuHeight() : Int
        fun updatePrevFragment(position: Int)
        fun isMenuAnimationOn(): Boolean
    }

    /**
     * canScrollVertically returning false stops the grid from scrolling, so rows beyond the host's
     * height are clipped.
     */
    class CustomLinearLayoutManager(context: Context?) : GridLayoutManager(context, 4) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

}

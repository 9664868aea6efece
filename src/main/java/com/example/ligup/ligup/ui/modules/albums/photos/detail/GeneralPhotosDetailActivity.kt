/*
 * Shows the album photos held in static state as a full-screen pager. onCreate builds one detail
 * fragment per photo from getAlbumPhotosMemories and hands them to a TabsPagerAdapter. It then
 * jumps without animation to getPositionPhoto. Sharing indexes both the static list and
 * fragmentList by the pager's current item, so the two lists must keep the same order and size.
 */
package com.example.ligup.ligup.ui.modules.albums.photos.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.ligup.ligup.databinding.NActivityGeneralPhotosDetailBinding
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.shareImage
import com.example.ligup.ligup.ui.util.staticVariables.getAlbumPhotosMemories
import com.example.ligup.ligup.ui.util.staticVariables.getPositionPhoto

class GeneralPhotosDetailActivity : AppCompatActivity() {

    lateinit var binding: NActivityGeneralPhotosDetailBinding
    private var fragmentList = mutableListOf<FragmentGeneralPhotoDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralPhotosDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getAlbumPhotosMemories()?.let {
            for(item in it){
                fragmentList.add(FragmentGeneralPhotoDetail(item))
            }
        }

        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = TabsPagerAdapter(supportFragmentManager, fragmentList.map { it as Fragment })

        binding.viewPager.setCurrentItem(getPositionPhoto(), false)

        loadButtonActions()

    }

    private fun loadButtonActions(){
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.shareButton.setOnClickListener {
            shareButtonPress()
        }
    }

    private fun shareButtonPress(){
        getAlbumPhotosMemories()?.let {
            // Shares only when the current photo has a non-empty file. The image comes from the
            // current fragment's binding, which that visible page has already inflated.
            if(!it[binding.viewPager.currentItem].file.isNullOrEmpty()){
                val imgView = fragmentList[binding.viewPager.currentItem].binding.photoImageView
                shareImage(this, imgView)
            }
        }
    }

}

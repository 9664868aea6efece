/*
 * Shows one album photo at full size. The photo is passed in through the constructor, and its file
 * is loaded from the width_xl image cache with a banner drawable as the placeholder.
 */
package com.example.ligup.ligup.ui.modules.albums.photos.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralPhotoDetailBinding
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.getImgPicasso

class FragmentGeneralPhotoDetail(
    private val albumPhotosMemory: AlbumPhotosMemory? = null
) : BaseFragment() {

    /**
     * This is set only in onCreateView. The detail activity reads it when sharing, so reading it
     * before the view exists throws.
     */
    lateinit var binding: NFragmentGeneralPhotoDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NFragmentGeneralPhotoDetailBinding.inflate(inflater, container, false)

        // When there is no photo or its file is null, nothing is loaded and the view stays as
        // inflated.
        albumPhotosMemory?.file?.let {
            getImgPicasso("/imagecache/width_xl/", it, binding.photoImageView,
                    R.drawable.banner_general_default)
        }

        return binding.root
    }

}

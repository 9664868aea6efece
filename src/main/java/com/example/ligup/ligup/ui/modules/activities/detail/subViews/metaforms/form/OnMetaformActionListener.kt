/*
 * Callback that receives an evaluation form to save, along with a published value as text.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory

interface OnMetaformActionListener {
    fun saveRequest(metaform: EntityEvaluationFormMemory, published: String)
}

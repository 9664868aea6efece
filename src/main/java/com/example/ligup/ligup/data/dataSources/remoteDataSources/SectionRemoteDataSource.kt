package com.example.ligup.ligup.data.dataSources.remoteDataSources

import com.example.core.extension.await
import com.example.ligup.ligup.data.connectionServices.SectionConnectionServices
import com.example.ligup.ligup.data.entities.GeneralHeaderEntry
import com.example.ligup.ligup.data.entities.SectionEntry

/**
 * Data source remoto que obtiene las secciones desde la API.
 */
class SectionRemoteDataSource (
    private val sectionConnectionServices: SectionConnectionServices
) {

    /**
     * Recupera todas las secciones desde el servicio remoto.
     * @return Respuesta envuelta en una entrada genérica con la lista de secciones.
     */
    suspend fun getSections(): GeneralHeaderEntry<List<SectionEntry>> {
        // The declared return type is non-null, so !! makes a null awaited response throw
        // NullPointerException rather than pass null on.
        return sectionConnectionServices.getSections().await()!!
    }
}

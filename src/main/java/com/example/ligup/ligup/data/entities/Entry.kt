package com.example.ligup.ligup.data.entities

/**
 * An entity as the API sends it; toEntityMemory gives its domain form.
 */
abstract class Entry {
    abstract fun toEntityMemory(): Any
}

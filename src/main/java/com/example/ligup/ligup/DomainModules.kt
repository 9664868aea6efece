/*
 * Registers with Koin the use cases and the repositories they are built from. Both modules must be
 * loaded together, since each use case's get() is resolved from the definitions of any loaded
 * module. Every definition is a factory, so each injection builds a fresh object and nothing is
 * shared between callers. Koin fills each get() by the constructor parameter's type, and throws
 * when it runs a factory whose dependency has no definition in any loaded module.
 */
package com.example.ligup.ligup

import com.example.ligup.ligup.domain.repositories.ActivityModuleRepository
import com.example.ligup.ligup.domain.repositories.ActivityRepository
import com.example.ligup.ligup.domain.repositories.AlbumRepository
import com.example.ligup.ligup.domain.repositories.ChampionshipRepository
import com.example.ligup.ligup.domain.repositories.ComplexRepository
import com.example.ligup.ligup.domain.repositories.CustomerRepository
import com.example.ligup.ligup.domain.repositories.FilterRepository
import com.example.ligup.ligup.domain.repositories.GeneralRepository
import com.example.ligup.ligup.domain.repositories.MapRepository
import com.example.ligup.ligup.domain.repositories.NewsRepository
import com.example.ligup.ligup.domain.repositories.SectionRepository
import com.example.ligup.ligup.domain.repositories.VideoRepository
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.ActivityModuleUseCases
import com.example.ligup.ligup.domain.useCases.AlbumUseCases
import com.example.ligup.ligup.domain.useCases.ChampionshipUseCases
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.domain.useCases.CustomerUseCases
import com.example.ligup.ligup.domain.useCases.FilterUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.domain.useCases.MapUseCases
import com.example.ligup.ligup.domain.useCases.NewsUseCases
import com.example.ligup.ligup.domain.useCases.SectionUseCases
import com.example.ligup.ligup.domain.useCases.VideoUseCases
import org.koin.dsl.module

val useCaseModule = module {
    // The one get() is resolved by the constructor's parameter type, so changing that type changes
    // which definition is used.
    factory { ActivityModuleUseCases(get()) }
    factory { ActivitiesUseCases(get()) }
    factory { AlbumUseCases(get()) }
    factory { ChampionshipUseCases(get()) }
    factory { ComplexUseCases(get()) }
    factory { CustomerUseCases(get()) }
    factory { FilterUseCases(get()) }
    factory { GeneralUseCases(get()) }
    factory { MapUseCases(get()) }
    factory { NewsUseCases(get()) }
    factory { SectionUseCases(get()) }
    factory { VideoUseCases(get()) }
}

// Each repository tries its remote data source and keeps a copy in its local one.
val repositoryModule = module {
    // The two get() calls fill the constructor parameters by position. Neither dependency is
    // declared in these two modules, so another loaded module must define both, or building this
    // repository fails.
    factory { ActivityModuleRepository(get(), get()) }
    factory { ActivityRepository(get(), get()) }
    factory { AlbumRepository(get(), get()) }
    factory { ChampionshipRepository(get(), get()) }
    factory { ComplexRepository(get(), get()) }
    factory { CustomerRepository(get(), get()) }
    factory { FilterRepository(get(), get()) }
    factory { GeneralRepository(get(), get()) }
    factory { MapRepository(get(), get()) }
    factory { NewsRepository(get(), get()) }
    factory { SectionRepository(get(), get()) }
    factory { VideoRepository(get(), get()) }
}

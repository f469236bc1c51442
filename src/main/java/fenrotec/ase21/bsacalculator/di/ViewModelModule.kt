/*
 * Koin builds a new MainViewModel on every request and injects its single dependency.
 */
package fenrotec.ase21.bsacalculator.di

import fenrotec.ase21.bsacalculator.MainViewModel

import org.koin.dsl.module

val viewModelModule = module {
    factory { MainViewModel(get()) }
}

/*
 * Registers one shared SharedPrefs instance in Koin, built from an injected dependency.
 */
package fenrotec.ase21.bsacalculator.di

import fenrotec.ase21.bsacalculator.SharedPrefs

import org.koin.dsl.module

val dataModule = module {
    single { SharedPrefs(get()) }
}

/*
 * Serializable pair of status and country code strings, both required when decoded.
 */
package fenrotec.ase21.gracecalculator.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponse(
    val status: String, val countryCode : String
)

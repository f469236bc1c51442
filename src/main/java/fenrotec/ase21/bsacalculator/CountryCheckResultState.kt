/*
 * Holds the outcome of the country check; MainActivity reads isRu to choose its ad banner.
 */
package fenrotec.ase21.bsacalculator

data class CountryCheckResultState(
    val isRu: Boolean,
    val checkResultString: String
)

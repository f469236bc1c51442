package fenrotec.ase21.bsacalculator

import kotlin.math.pow

class DuBousCalculator {

    // Du Bois formula: height in cm, weight in kg, result in m².
    fun calculateResult(height: Double, weight: Double): Double {
        return 0.007184 * weight.pow(0.425) * height.pow(0.725)
    }

}

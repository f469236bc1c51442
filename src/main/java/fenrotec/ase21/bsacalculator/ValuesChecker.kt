/*
 * Converts field text to a number, treating null, empty text or a lone dot as 0.0.
 */
package fenrotec.ase21.bsacalculator

class ValuesChecker {

    fun check(value: String?): Double {

        if (value == null || value == "" || value == ".") {
            return 0.0
        }
        return value.toDouble()
    }

}

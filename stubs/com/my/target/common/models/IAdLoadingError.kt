// Stand-in for the myTarget SDK, which no registry here serves: only the members the app calls.
package com.my.target.common.models

interface IAdLoadingError {
    val message: String
}

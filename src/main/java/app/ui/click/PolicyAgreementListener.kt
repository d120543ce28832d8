/*
 * Reports that the policy was either accepted, with the account, or declined.
 */
package app.ui.click

import app.model3.Account

interface PolicyAgreementListener {
    fun onPolicyAccepted(account: Account)
    fun onPolicyDeclined()
}

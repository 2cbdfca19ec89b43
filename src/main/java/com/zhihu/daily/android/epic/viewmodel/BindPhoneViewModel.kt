/*
 * Drives a phone-binding screen: it checks a country code and number, asks SmsApi to send a
 * verification code, runs a one-second countdown that controls when resending is allowed, and
 * submits the entered code for verification. Results reach the UI through LiveData, most of them
 * wrapped in OnceValue. sendSms stores the joined country code and number in phone, which
 * verifyCode and the countdown hints read later, so sendSms has to run before verifyCode can do
 * anything. countDownJob and verifyJob each hold one coroutine, and starting a new one cancels the
 * earlier one.
 */
package com.zhihu.daily.android.epic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zhihu.android.picture.util.Logger
import com.zhihu.daily.android.R
import com.zhihu.daily.android.epic.account.UserManager
import com.zhihu.daily.android.epic.api.SmsApi
import com.zhihu.daily.android.epic.entity.ApiException
import com.zhihu.daily.android.epic.entity.SendCodeRequest
import com.zhihu.daily.android.epic.entity.VerifyCodeRequest
import com.zhihu.daily.android.epic.entity.createApiResultFromResponse
import com.zhihu.daily.android.epic.impression.FeedActionListener
import com.zhihu.daily.android.epic.utils.OnceValue
import com.zhihu.daily.android.epic.utils.wrap
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindPhoneViewModel(application: Application) : BaseViewModel(application) {
    private val _phoneValid = MutableLiveData<OnceValue<Boolean>>()
    private val _sendSmsResult = MutableLiveData<OnceValue<Unit>>()
    private val _finishEvent = MutableLiveData<OnceValue<Unit>>()
    private val _hintText = MutableLiveData<String>()
    private val _errorMessage = MutableLiveData<String>()
    private val _resendEnabled = MutableLiveData<OnceValue<Unit>>()
    private val _loading = MutableLiveData<OnceValue<Boolean>>()

    lateinit var service: SmsApi

    lateinit var userManager: UserManager

    lateinit var dailyZa: FeedActionListener

    private var countDownJob: Job? = null
    private var verifyJob: Job? = null
    private var phone: String? = null
    /**
     * Seconds left before a resend is offered. It starts at 60, resetCountDown sets it back to 60,
     * and launchCountDown stops ticking once it reaches 0.
     */
    private var countDown = 60

    val phoneValid: LiveData<OnceValue<Boolean>>
        get() = _phoneValid
    val sendSmsResult: LiveData<OnceValue<Unit>>
        get() = _sendSmsResult
    val finishEvent: LiveData<OnceValue<Unit>>
        get() = _finishEvent
    val hintText: LiveData<String>
        get() = _hintText
    val errorMessage: LiveData<String>
        get() = _errorMessage
    val resendEnabled: LiveData<OnceValue<Unit>>
        get() = _resendEnabled
    val loading: LiveData<OnceValue<Boolean>>
        get() = _loading

    fun validatePhone(
            countryCode: String?,
            phoneNumber: String?
    ) {
        // Null inputs or a malformed country code always report the number as invalid.
        if (phoneNumber == null || countryCode == null) {
            _phoneValid.value = wrap(false)
            return
        }
        if (!checkCountryCode(countryCode)) {
            _phoneValid.value = wrap(false)
            return
        }
        // For "+86" the number must be an 11-digit string starting with 1. Any other code only
        // needs a non-empty number.
        _phoneValid.value = wrap(when (countryCode) {
            "+86" -> {
                phonePattern.matcher(phoneNumber).find()
            }
            else -> {
                phoneNumber.isNotEmpty()
            }
        })
    }

    fun sendSms(
            countryCode: String?,
            phoneNumber: String?
    ) = launch {
        // A null number returns without emitting anything, so the UI gets no result for this call.
        if (phoneNumber == null) {
            return@launch
        }
        if (!checkCountryCode(countryCode)) {
            _phoneValid.value = wrap(false)
            return@launch
        }
        // While a countdown is still running, no request is sent. sendSmsResult is emitted again
        // so the UI behaves as if the code had been sent.
        if (countDownJob?.isActive == true) {
            _sendSmsResult.value = wrap(Unit)
            return@launch
        }
        // The previous number is kept so that a changed number restarts the countdown below.
        val oldPhone = this@BindPhoneViewModel.phone
        val phone = "$countryCode$phoneNumber"
        this@BindPhoneViewModel.phone = phone
        try {
            val response = service.sendCode(SendCodeRequest(phone))
            when {
                response.isSuccessful -> {
                    // error throws IllegalStateException, and the catch below turns it into the
                    // generic send-failure toast.
                    val body = response.body() ?: error("failed to get response body")
                    if (body.success) {
                        // The countdown restarts only when the number changed or the last
                        // countdown finished. Otherwise the remaining seconds carry over.
                        if (oldPhone != phone || countDown == 0) {
                            resetCountDown()
                        }
                        _sendSmsResult.value = wrap(Unit)
                    } else {
                        error("result is not successful")
                    }
                    // The hint shows the stored number and the current seconds, and
                    // launchCountDown then ticks from that value.
                    _hintText.value = getFormattedString(
                            R.string.epic_verify_code_hint,
                            this@BindPhoneViewModel.phone!!,
                            countDown
                    )
                    launchCountDown()
                }
                else -> {
                    val resp = response.createApiResultFromResponse()
                    // An unknown status or a missing result maps to an empty message, which falls
                    // through to the generic toast at the catch.
                    val errorMessage = when (resp?.status) {
                        1 -> getString(R.string.epic_verify_phone_used)
                        2 -> getString(R.string.epic_send_sms_error)
                        else -> ""
                    }
                    throw ApiException(errorMessage)
                }

            }
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.error("BindPhoneViewModel", "error on sending sms: $e")
            }
            if (e is ApiException && e.errorMessage.isNotEmpty()) {
                showMessage(e.errorMessage)
            } else {
                showToast(R.string.epic_send_sms_error)
            }
        }
    }

    fun verifyCode(code: String?) {
        // Cancelling the earlier verification makes sure only the latest code's outcome reaches
        // errorMessage or finishEvent.
        verifyJob?.cancel()
        verifyJob = launch {
            val code = code ?: return@launch
            // If sendSms never stored a number, the job ends before loading is shown.
            val phone = phone ?: return@launch
            _loading.value = wrap(true)
            try {
                val response = service.verifyCode(VerifyCodeRequest(phone, code))

                when {
                    response.isSuccessful -> {
                        if (response.body()?.success != true) {
                            throw ApiException(getString(R.string.epic_verify_code_error))
                        }

                        dailyZa.trackBindPhoneResult(true)

                        fetchUserAndFinish()
                    }
                    else -> {
                        val resp = response.createApiResultFromResponse()
                        val errorMessage = when (resp?.status) {
                            1 -> getString(R.string.epic_verify_phone_used)
                            else -> ""
                        }
                        throw ApiException(errorMessage)
                    }

                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                dailyZa.trackBindPhoneResult(false)
                if (e is ApiException && e.errorMessage.isNotEmpty()) {
                    _errorMessage.value = e.errorMessage
                } else {
                    _errorMessage.value = getString(R.string.epic_verify_unknown_error)
                }
            } finally {
                // A cancelled job leaves loading alone, because the job that replaced it has
                // already set loading to true.
                if (isActive) {
                    _loading.value = wrap(false)
                }
            }
        }
    }

    /**
     * The user refresh runs on the main dispatcher. A failed refresh is only logged, so
     * finishEvent is emitted either way.
     */
    private suspend fun fetchUserAndFinish() {
        withContext(Dispatchers.Main) {
            if (Logger.isEnabled()) {
                Logger.info("BindPhoneViewModel", "verify ok, start fetching user")
            }
            fetchUser()
        }
        if (Logger.isEnabled()) {
            Logger.info("BindPhoneViewModel", "verify ok, about to finish")
        }
        _finishEvent.value = wrap(Unit)
    }

    private suspend fun fetchUser() {
        try {
            userManager.refreshUser()
        } catch (e: Exception) {
            if (Logger.isEnabled()) {
                Logger.error("BindPhoneViewModel", "error on fetching user: $e")
            }
        }
    }

    private fun resetCountDown() {
        countDown = 60
        phone?.let {
            _hintText.value = getFormattedString(
                    R.string.epic_verify_code_hint,
                    it,
                    countDown
            )
        }
    }

    private fun launchCountDown() {
        countDownJob?.cancel()
        countDownJob = launch {
            // A countdown already at 0 does nothing, so it neither ticks nor enables resending
            // again.
            if (countDown <= 0) {
                return@launch
            }
            // The first decrement comes after one second. Starting from 60, the hint shows 60,
            // then 59 and so on, and after 60 seconds it reaches 0 and enableResend runs.
            delay(1000)
            do {
                countDown--
                phone?.let {
                    _hintText.value = getFormattedString(R.string.epic_verify_code_hint, it, countDown)
                }
                if (countDown == 0) {
                    enableResend()
                }
                // Also covers a value that is somehow below zero, so the loop always ends.
                if (countDown <= 0) {
                    return@launch
                }
                delay(1000)
            } while (true)
        }
    }

    /**
     * Replaces the countdown hint with the resend hint, which has no seconds, and tells the UI
     * resending is allowed. With no stored number, nothing changes.
     */
    private fun enableResend() {
        phone?.let {
            _hintText.value = getFormattedString(R.string.epic_verify_code_hint_send, it)
            _resendEnabled.value = wrap(Unit)
        }
    }

    /**
     * A country code must start with "+" and have at least one more character.
     */
    private fun checkCountryCode(
            countryCode: String?
    ): Boolean {
        if (countryCode == null) {
            return false
        }
        // A malformed code also pushes false to phoneValid here, while a null code does not. For
        // example, "+" alone fails and "+1" passes.
        if (!countryCode.startsWith("+") || countryCode.length <= 1) {
            _phoneValid.value = wrap(false)
            return false
        }
        return true
    }

    override fun onCleared() {
        // Cancels this view model's coroutine scope, which stops the countdown and any pending
        // send or verify request before the base cleanup runs.
        cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Anchored at both ends, so find() in validatePhone succeeds only when the whole number
         * matches.
         */
        private val phonePattern = Pattern.compile("^1[0-9]{10}$")
    }
}

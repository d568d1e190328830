/*
 * A TextWatcher with two modes chosen by type. Mode 0 sends each changed text, normalized by
 * DbUtils.normalizeInput, into a ProducerScope and ignores the other callbacks. Any other mode
 * drives lookups on a DetailAdapterHolder. In onTextChanged, each edit cancels the pending job,
 * and empty text resets the view flipper and stops the loader. In afterTextChanged, which Android
 * calls after onTextChanged, trimmed text longer than two characters starts a new
 * DelayedInvokeContinuation.
 */
package app.service.ui;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ViewFlipper;

import app.ui.DelayedInvokeContinuation;
import app.ui.DetailAdapterHolder;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

import app.checks.NullChecks;

import ir.cybevik.taxi.custom_view.CustomLottieView;


import kotlinx.coroutines.channels.ProducerScope;

import kotlinx.coroutines.Dispatchers;

import app.util.DbUtils;

import app.databinding.ChargeLayoutBinding;

public final class InputWatcher implements TextWatcher {
    public final int type;
    /**
     * A ProducerScope in mode 0 and a DetailAdapterHolder otherwise. Passing the wrong type raises
     * a ClassCastException on the first change.
     */
    public final Object target;

    public InputWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void ignoreEditable(Editable editable) {}

    private final void ignoreTextChange(int i, int i2, int i3, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                break;
            default:
                DetailAdapterHolder detailAdapterHolder = (DetailAdapterHolder) this.target;
                NullChecks.checkParameter("editable", editable);
                // The trimmed text needs at least 3 characters. For example, " ab " trims to 2 and
                // only cancels the job, while "abc" stamps the time and launches a new job.
                if (StringsKt.trim(editable).toString().length() > 2) {
                    // The time is stamped before the launch, and the new job replaces the stored
                    // reference, which the next edit cancels.
                    detailAdapterHolder.lastRequestTime = System.currentTimeMillis();
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The job runs on a new main-dispatcher scope rather than a lifecycle scope,
                    // so it is not tied to any view; the cancel calls in this class end it early.
                    detailAdapterHolder.job = CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new DelayedInvokeContinuation(detailAdapterHolder, editable), 3);
                } else {
                    Job fetchJob = detailAdapterHolder.job;
                    if (fetchJob != null) {
                        fetchJob.cancel(null);
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                break;
            default:
                NullChecks.checkParameter("charSequence", charSequence);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                // Null text is passed to normalizeInput as null. offer never suspends: it returns
                // false when the channel cannot take the value and throws if the channel is
                // closed.
                String normalized = DbUtils.normalizeInput(charSequence != null ? charSequence.toString() : null);
                ((ProducerScope) this.target).offer(normalized);
                break;
            default:
                NullChecks.checkParameter("charSequence", charSequence);
                DetailAdapterHolder detailAdapterHolder = (DetailAdapterHolder) this.target;
                Job fetchJob = detailAdapterHolder.job;
                // Any edit cancels the job launched for the previous text before afterTextChanged
                // may start a new one.
                if (fetchJob != null) {
                    fetchJob.cancel(null);
                }
                // Empty text returns the flipper to child 0 and stops the loader. The binding must
                // already be set, otherwise throwUninitialized is called.
                if (charSequence.length() == 0) {
                    ChargeLayoutBinding chargeLayoutBinding = detailAdapterHolder.binding;
                    if (chargeLayoutBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewFlipper) chargeLayoutBinding.viewFlipper).setDisplayedChild(0);

                    ChargeLayoutBinding chargeLayoutBinding2 = detailAdapterHolder.binding;
                    if (chargeLayoutBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CustomLottieView) chargeLayoutBinding2.lottieProgressBar).stopLoading();
                    break;
                }
                break;
        }
    }
}

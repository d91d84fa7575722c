/*
 * Drives a verification-code button countdown: the button stays disabled and shows the remaining
 * seconds on each tick, then is re-enabled with its label when the timer finishes.
 */
package com.tortelin.trainer.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import com.tortelin.trainer.R;

/**
 * 功	能： CountDownTimer
 */

public class CodeCountTimer extends CountDownTimer {

	private Button button;

	public CodeCountTimer(Button button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText(R.string.countdown_code);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		String format = button.getResources().getString(R.string.countdown_code_format);
		// Shows whole seconds left, so 59400 ms displays as 59.
		button.setText(String.format(format, millisUntilFinished / 1000));
	}

}

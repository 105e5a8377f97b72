/*
 * Pairs a response code with a readable text. Success means exactly code 0, so every other code,
 * the helper's negative ones included, is a failure.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Result of a billing operation: the response code and a description.
 */
public class ErrorDetails {
	int response;
	String description;

	public ErrorDetails(int response, String description) {
		this.response = response;
		// A blank text gives just the standard description, e.g. (6, "") gives "Error", while (6,
		// "Oops") gives "Oops (response: Error)".
		if (description == null || description.trim().length() == 0) {
			this.description = BillingHelper.getResponseDescription(response);
		} else {
			this.description = description + " (response: " + BillingHelper.getResponseDescription(response) + ")";
		}
	}

	public int getResponse() {
		return response;
	}

	public String getDescription() {
		return description;
	}

	public boolean isSuccess() {
		return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "ErrorDetails: " + getDescription();
	}
}

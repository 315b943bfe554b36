/*
 * Receives a numeric result code with a message for failures and connection errors.
 */
package com.peltanex.littlewaronline.connection;

public interface ErrorListener {
	
	void onResult(int errorNo, String errorMsg);

}

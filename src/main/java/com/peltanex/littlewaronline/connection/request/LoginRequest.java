/*
 * Builds the JSON text of a login message by hand. A fixed type of login comes first, then four
 * caller-supplied fields, each run through escape so quotes, backslashes and control characters
 * stay inside their string literals.
 */
package com.peltanex.littlewaronline.connection.request;

public final class LoginRequest {
	private String	type	= "login";
	private String	name;
	private String	pass;
	private String	version;
	private String	device;

	public LoginRequest(String name, String pass, String version, String device) {
		this.name = name;
		this.pass = pass;
		this.version = version;
		this.device = device;
	}

	public final String toJson() {
		// Key order is fixed. The constant type goes in unescaped, and a null field is printed as
		// the text null inside quotes, because escape returns null and concatenation writes it
		// out.
		return "{\"type\":\"" + this.type + "\"," + "\"name\":\"" + escape(this.name)
				+ "\"," + "\"pass\":\"" + escape(this.pass) + "\"," + "\"version\":\""
				+ escape(this.version) + "\"," + "\"device\":\"" + escape(this.device) + "\"}";
	}

	// Escapes a value so it can be placed inside a JSON string literal.
	private static String escape(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int index = 0; index < value.length(); index++) {
			char ch = value.charAt(index);
			switch (ch) {
			case '"':
				escaped.append("\\\"");
				break;
			case '\\':
				escaped.append("\\\\");
				break;
			case '\n':
				escaped.append("\\n");
				break;
			case '\r':
				escaped.append("\\r");
				break;
			case '\t':
				escaped.append("\\t");
				break;
			default:
				// Other characters below space become a six-character escape, for example char 1
				// becomes a backslash followed by u0001.
				if (ch < 0x20) {
					escaped.append(String.format("\\u%04x", (int) ch));
				} else {
					escaped.append(ch);
				}
			}
		}
		return escaped.toString();
	}
}

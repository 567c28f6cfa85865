/*
 * Holds one structured log record as eighteen mutable fields, with plain getters and setters and
 * no logic of its own. The collections given to setMdc, setArgs and setKv are stored by reference
 * and returned unchanged by the getters. Any later change a caller makes to those collections
 * therefore shows through the event and anything that writes it.
 */
package com.ixrenor.strilog.encoder.core;

import java.util.List;
import java.util.Map;

/**
 * A structured log record, written to and read from JSON by _LogEvent_DslJsonConverter.
 */
public class LogEvent {

	private String date;
	/**
	 * A primitive, so an unset epoch reads 0. The converter tests expect compact JSON to leave out
	 * a 0 epoch just as it leaves out null fields, so after a round trip 0 can't be told apart
	 * from unset.
	 */
	private long epoch;
	private String level;
	private String thread;
	private String clazz;
	/**
	 * Values are strings only. The tests expect this to be written as a nested JSON object, e.g.
	 * {"user":"alice"}.
	 */
	private Map<String, String> mdc;
	private String template;
	/**
	 * In the tests this pairs with template: "Hello {}" has one {} and args holds one string.
	 * Quotes inside an element are escaped on write.
	 */
	private List<String> args;
	private Map<String, String> kv;
	/**
	 * The converter tests expect this under the JSON key message_id. exceptionLine,
	 * exceptionMessage, appName, appInstance and exceptionType likewise take snake_case keys.
	 */
	private String messageId;
	private String stacktrace;
	private String exceptionLine;
	private String exceptionMessage;
	private String appName;
	private String appInstance;
	private String hostname;
	/**
	 * Like epoch, a primitive defaulting to 0 that compact output leaves out when 0.
	 */
	private long cycle;
	private String exceptionType;

	public String getDate() {
		return date;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public long getEpoch() {
		return epoch;
	}

	public void setEpoch(final long epoch) {
		this.epoch = epoch;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(final String level) {
		this.level = level;
	}

	public String getThread() {
		return thread;
	}

	public void setThread(final String thread) {
		this.thread = thread;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(final String clazz) {
		this.clazz = clazz;
	}

	public Map<String, String> getMdc() {
		return mdc;
	}

	public void setMdc(final Map<String, String> mdc) {
		this.mdc = mdc;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(final String template) {
		this.template = template;
	}

	public List<String> getArgs() {
		return args;
	}

	public void setArgs(final List<String> args) {
		this.args = args;
	}

	public Map<String, String> getKv() {
		return kv;
	}

	public void setKv(final Map<String, String> kv) {
		this.kv = kv;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(final String messageId) {
		this.messageId = messageId;
	}

	public String getStacktrace() {
		return stacktrace;
	}

	public void setStacktrace(final String stacktrace) {
		this.stacktrace = stacktrace;
	}

	public String getExceptionLine() {
		return exceptionLine;
	}

	public void setExceptionLine(final String exceptionLine) {
		this.exceptionLine = exceptionLine;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(final String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(final String appName) {
		this.appName = appName;
	}

	public String getAppInstance() {
		return appInstance;
	}

	public void setAppInstance(final String appInstance) {
		this.appInstance = appInstance;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(final String hostname) {
		this.hostname = hostname;
	}

	public long getCycle() {
		return cycle;
	}

	public void setCycle(final long cycle) {
		this.cycle = cycle;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(final String exceptionType) {
		this.exceptionType = exceptionType;
	}
}

/*
 * Checks the JSON converter for LogEvent through DslJson: registration, compact and full writing,
 * reading, binding and rejection of bad input. Most tests go through the write and read helpers,
 * which use whatever converter DslJson finds for LogEvent, and compare whole JSON strings. Field
 * order and key spelling are therefore part of what is tested. A few tests take the
 * ObjectFormatConverter from DslJson to call writeContentFull and readContent directly.
 */
package com.ixrenor.strilog.encoder.core;

import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.DslJson;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.JsonReader;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.JsonWriter;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.ParsingException;
import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class LogEventDslJsonConverterTest {

	/**
	 * Keys appear in field declaration order, which is the order compact writing produces, so
	 * round trips can be compared as exact strings. The escaped quote in args and the \n in
	 * stacktrace check escaping on write and unescaping on read. The epoch is larger than an int
	 * can hold.
	 */
	private static final String FULL = "{\"date\":\"2026-12-12\",\"epoch\":1765515344000,\"level\":\"ERROR\",\"thread\":\"main\","
			+ "\"clazz\":\"a.App\",\"mdc\":{\"user\":\"alice\"},\"template\":\"Hello {}\",\"args\":[\"wor\\\"ld\"],"
			+ "\"kv\":{\"k\":\"v\"},\"message_id\":\"m-1\",\"stacktrace\":\"line1\\nline2\",\"exception_line\":\"App.java:10\","
			+ "\"exception_message\":\"boom\",\"app_name\":\"app\",\"app_instance\":\"app-1\",\"hostname\":\"host\","
			+ "\"cycle\":3,\"exception_type\":\"java.lang.IllegalStateException\"}";

	// found by DSL-JSON's lookup of _LogEvent_DslJsonConverter by name, as a caller's would be
	private final DslJson<Object> dslJson = new DslJson<>();

	private String write(final LogEvent event) throws IOException {
		final JsonWriter writer = dslJson.newWriter();
		dslJson.serialize(writer, event);
		return writer.toString();
	}

	/**
	 * The byte length is passed explicitly because deserialize takes the array and the count of
	 * bytes to read from it.
	 */
	private LogEvent read(final String json) throws IOException {
		final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		return dslJson.deserialize(LogEvent.class, bytes, bytes.length);
	}

	private static LogEvent fullEvent() {
		final LogEvent event = new LogEvent();
		event.setDate("2026-12-12");
		event.setEpoch(1765515344000L);
		event.setLevel("ERROR");
		event.setThread("main");
		event.setClazz("a.App");
		event.setMdc(Collections.singletonMap("user", "alice"));
		event.setTemplate("Hello {}");
		event.setArgs(Collections.singletonList("wor\"ld"));
		final Map<String, String> kv = new LinkedHashMap<>();
		kv.put("k", "v");
		event.setKv(kv);
		event.setMessageId("m-1");
		event.setStacktrace("line1\nline2");
		event.setExceptionLine("App.java:10");
		event.setExceptionMessage("boom");
		event.setAppName("app");
		event.setAppInstance("app-1");
		event.setHostname("host");
		event.setCycle(3);
		event.setExceptionType("java.lang.IllegalStateException");
		return event;
	}

	@Test
	public void configureRegistersOneConverterAsReaderWriterAndBinder() {
		// Registers through configure on a fresh instance. It then checks that one
		// ObjectFormatConverter instance is found as reader, writer and binder.
		final DslJson<Object> configured = new DslJson<>(new DslJson.Settings<>());
		new _LogEvent_DslJsonConverter().configure(configured);
		final Object reader = configured.tryFindReader(LogEvent.class);
		assertTrue(reader instanceof _LogEvent_DslJsonConverter.ObjectFormatConverter);
		assertSame(reader, configured.tryFindWriter(LogEvent.class));
		assertSame(reader, configured.tryFindBinder(LogEvent.class));
	}

	@Test
	public void writesCompactJsonLeavingOutNullAndZeroFields() throws IOException {
		assertEquals(FULL, write(fullEvent()));
		final LogEvent some = new LogEvent();
		some.setLevel("INFO");
		some.setCycle(2);
		// Only non-null, non-zero fields are written, and in declaration order, so level comes
		// before cycle.
		assertEquals("{\"level\":\"INFO\",\"cycle\":2}", write(some));
		// An event with every field null or 0 writes an empty object, and a null event writes the
		// literal null.
		assertEquals("{}", write(new LogEvent()));
		assertEquals("null", write(null));
	}

	@Test
	public void writeContentFullWritesEveryField() {
		final _LogEvent_DslJsonConverter.ObjectFormatConverter converter =
				(_LogEvent_DslJsonConverter.ObjectFormatConverter) dslJson.tryFindWriter(LogEvent.class);
		final JsonWriter writer = dslJson.newWriter();
		final LogEvent event = new LogEvent();
		event.setLevel("INFO");
		// Emits every field, nulls and 0 values included, without the surrounding braces, as the
		// expected string shows.
		converter.writeContentFull(writer, event);
		assertEquals("\"date\":null,\"epoch\":0,\"level\":\"INFO\",\"thread\":null,\"clazz\":null,\"mdc\":null,"
				+ "\"template\":null,\"args\":null,\"kv\":null,\"message_id\":null,\"stacktrace\":null,"
				+ "\"exception_line\":null,\"exception_message\":null,\"app_name\":null,\"app_instance\":null,"
				+ "\"hostname\":null,\"cycle\":0,\"exception_type\":null", writer.toString());
	}

	@Test
	public void readsInOrderOutOfOrderAndWithUnknownKeys() throws IOException {
		assertEquals(FULL, write(read(FULL)));
		// The second level overwrites the first, so the last duplicate key wins. The unknown key
		// x, with its nested array and object, is skipped whole. Output order follows the fields,
		// not the input.
		assertEquals("{\"epoch\":5,\"level\":\"ERROR\"}",
				write(read("{\"level\":\"WARN\",\"x\":{\"a\":[1,{\"b\":2}]},\"epoch\":5,\"level\":\"ERROR\"}")));
		// Drops the closing brace and appends an unknown key and a second cycle. The later cycle 4
		// replaces 3 even after every known field was read in order.
		final String extra = FULL.substring(0, FULL.length() - 1) + ",\"extra\":[1],\"cycle\":4}";
		assertEquals(FULL.replace("\"cycle\":3", "\"cycle\":4"), write(read(extra)));
		assertNull(read("null"));
		assertEquals("{}", write(read("{}")));

		final JsonReader<Object> reader = dslJson.newReader("{\"date\":\"d\",\"cycle\":1}".getBytes(StandardCharsets.UTF_8));
		// Two tokens move the reader past the { onto the first key's opening quote, the position
		// readContent is called at here.
		reader.getNextToken();
		reader.getNextToken();
		final _LogEvent_DslJsonConverter.ObjectFormatConverter converter =
				(_LogEvent_DslJsonConverter.ObjectFormatConverter) dslJson.tryFindReader(LogEvent.class);
		assertEquals("{\"date\":\"d\",\"cycle\":1}", write(converter.readContent(reader)));
	}

	@Test
	public void bindKeepsFieldsAbsentFromTheInput() throws IOException {
		final LogEvent event = new LogEvent();
		event.setLevel("INFO");
		event.setHostname("h1");
		final JsonReader<Object> reader = dslJson.newReader("{\"hostname\":\"h2\",\"cycle\":7}".getBytes(StandardCharsets.UTF_8));
		// Given an instance, next fills it and returns the same object. Fields absent from the
		// input keep their values (level stays INFO), while present ones are overwritten (hostname
		// h1 becomes h2).
		assertSame(event, reader.next(LogEvent.class, event));
		assertEquals("{\"level\":\"INFO\",\"hostname\":\"h2\",\"cycle\":7}", write(event));
	}

	@Test
	public void rejectsMalformedInput() {
		// An array is not an object and must fail.
		assertThrows(ParsingException.class, () -> read("[1]"));
		// A missing comma must fail both in declared order (date then epoch) and out of order
		// (level then date).
		assertThrows(ParsingException.class, () -> read("{\"date\":\"d\" \"epoch\":1}"));
		assertThrows(ParsingException.class, () -> read("{\"level\":\"l\" \"date\":\"d\"}"));
		// 1.5 is not a whole number, so it can't be read into the long epoch.
		assertThrows(ParsingException.class, () -> read("{\"epoch\":1.5}"));
	}
}

/*
 * Converts LogEvent objects to and from JSON through the shaded DSL-JSON runtime. configure
 * registers a single ObjectFormatConverter as the binder, reader and writer for LogEvent. Writing
 * goes through write. Because alwaysSerialize is fixed to false, write uses writeContentMinimal:
 * it emits only non-null objects and non-zero numbers, then swaps the trailing comma for the
 * closing brace. Reading goes read → bind → bindContent. bindContent walks the eighteen properties
 * in the order the writers emit them. At the first name that is out of order or unknown, it hands
 * the rest of the object to bindSlow, which accepts any order and skips names it does not match.
 */
package com.ixrenor.strilog.encoder.core;

import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.Configuration;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.DslJson;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.JsonReader;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.JsonWriter;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.NumberConverter;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.StringConverter;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.runtime.FormatConverter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Implements Configuration so that configure receives the DslJson instance whose LogEvent handling
 * is to be set up.
 */
public class _LogEvent_DslJsonConverter implements Configuration {

@Override
public void configure(final DslJson __dsljson) {
	// One converter instance serves all three roles. Its fields are final and set once in the
	// constructor, and the per-call state lives in the JsonReader or JsonWriter passed in.
	final ObjectFormatConverter objectConverter = new ObjectFormatConverter(__dsljson);
	// As binder, the converter can fill an existing LogEvent through bind instead of always
	// creating a new one.
	__dsljson.registerBinder(LogEvent.class, objectConverter);
	__dsljson.registerReader(LogEvent.class, objectConverter);
	__dsljson.registerWriter(LogEvent.class, objectConverter);
}


/**
 * Converter between LogEvent and JSON. Writing omits null and zero fields, and
 * reading takes a fast path when properties arrive in writing order.
 */
public static final class ObjectFormatConverter implements FormatConverter<LogEvent>, JsonReader.BindObject<LogEvent> {

	/**
	 * Chooses between writeContentFull (every property, nulls included) and writeContentMinimal
	 * inside write. The only constructor sets it to false, so write takes the minimal branch.
	 */
	private final boolean alwaysSerialize;
	private final DslJson __dsljson;
	/**
	 * Key and value converters for the mdc map. writeContent* passes them to writer.serialize, and
	 * the bind methods pass them to reader.readMap, so keys and values are handled as strings in
	 * both directions.
	 */
	private final JsonReader.ReadObject<String> key_reader_mdc;
	private final JsonWriter.WriteObject<String> key_writer_mdc;
	private final JsonReader.ReadObject<String> value_reader_mdc;
	private final JsonWriter.WriteObject<String> value_writer_mdc;
	/**
	 * Element converters for the args collection, used by writer.serialize when writing and by
	 * reader.readCollection when reading.
	 */
	private final JsonReader.ReadObject<String> reader_args;
	private final JsonWriter.WriteObject<String> writer_args;
	/**
	 * Key and value converters for the kv map, paired the same way as the mdc ones.
	 */
	private final JsonReader.ReadObject<String> key_reader_kv;
	private final JsonWriter.WriteObject<String> key_writer_kv;
	private final JsonReader.ReadObject<String> value_reader_kv;
	private final JsonWriter.WriteObject<String> value_writer_kv;

	/**
	 * Points every key, value and element converter at the library's string reader or writer, and
	 * sets alwaysSerialize to false.
	 */
	public ObjectFormatConverter(final DslJson __dsljson) {
		this.alwaysSerialize = false;
		this.__dsljson = __dsljson;
		this.key_reader_mdc = StringConverter.READER;
		this.key_writer_mdc = StringConverter.WRITER;
		this.value_reader_mdc = StringConverter.READER;
		this.value_writer_mdc = StringConverter.WRITER;
		this.reader_args = StringConverter.READER;
		this.writer_args = StringConverter.WRITER;
		this.key_reader_kv = StringConverter.READER;
		this.key_writer_kv = StringConverter.WRITER;
		this.value_reader_kv = StringConverter.READER;
		this.value_writer_kv = StringConverter.WRITER;
	}

	@Override
	public LogEvent read(final JsonReader reader) throws IOException {
		// A JSON null token yields a null LogEvent, mirroring write, which emits null for a null
		// instance.
		if (reader.wasNull()) return null;
		// Binds into a fresh LogEvent. Any property absent from the JSON keeps whatever a new
		// LogEvent holds.
		return bind(reader, new LogEvent());
	}

	/**
	 * quoted_date alone has no leading comma because it is written first by writeContentFull. Each
	 * later quoted_ array starts with a comma, so the full writer needs no separator logic.
	 */
	private final static byte[] quoted_date = "\"date\":".getBytes(StandardCharsets.UTF_8);
	/**
	 * The bare name_ arrays serve two uses: writeContentMinimal wraps them in quotes itself, and
	 * bindContent passes them to wasLastName for an exact byte comparison of the property name.
	 */
	private final static byte[] name_date = "date".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_epoch = ",\"epoch\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_epoch = "epoch".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_level = ",\"level\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_level = "level".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_thread = ",\"thread\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_thread = "thread".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_clazz = ",\"clazz\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_clazz = "clazz".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_mdc = ",\"mdc\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_mdc = "mdc".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_template = ",\"template\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_template = "template".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_args = ",\"args\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_args = "args".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_kv = ",\"kv\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_kv = "kv".getBytes(StandardCharsets.UTF_8);
	/**
	 * On the wire this property is message_id, not the Java accessor name. The same holds for
	 * exception_line, exception_message, app_name, app_instance and exception_type. Renaming one
	 * here without changing the hash checks in bindContent and bindSlow would send the fast path
	 * to bindSlow, where no case would match and the value would be skipped.
	 */
	private final static byte[] quoted_messageId = ",\"message_id\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_messageId = "message_id".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_stacktrace = ",\"stacktrace\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_stacktrace = "stacktrace".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_exceptionLine = ",\"exception_line\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_exceptionLine = "exception_line".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_exceptionMessage = ",\"exception_message\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_exceptionMessage = "exception_message".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_appName = ",\"app_name\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_appName = "app_name".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_appInstance = ",\"app_instance\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_appInstance = "app_instance".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_hostname = ",\"hostname\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_hostname = "hostname".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_cycle = ",\"cycle\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_cycle = "cycle".getBytes(StandardCharsets.UTF_8);
	private final static byte[] quoted_exceptionType = ",\"exception_type\":".getBytes(StandardCharsets.UTF_8);
	private final static byte[] name_exceptionType = "exception_type".getBytes(StandardCharsets.UTF_8);

	/**
	 * Emits the opening brace itself, so both content writers start writing directly inside the
	 * object.
	 */
	@Override
	public final void write(final JsonWriter writer, final LogEvent instance) {
		// A null instance becomes the JSON literal null, which read turns back into null through
		// wasNull.
		if (instance == null) {
			writer.writeNull();
		} else {
			writer.writeByte((byte) '{');
			// The full branch leaves no trailing comma, so it simply appends the closing brace.
			if (alwaysSerialize) {
				writeContentFull(writer, instance);
				writer.writeByte((byte) '}');
			} else if (writeContentMinimal(writer, instance)) {
				// replace the trailing comma with the closing brace
				writer.getByteBuffer()[writer.size() - 1] = '}';
			} else {
				// Reached when writeContentMinimal wrote nothing. The last byte is then the
				// opening brace, so overwriting it would break the output; appending gives {}.
				writer.writeByte((byte) '}');
			}
		}
	}

	/**
	 * Writes all eighteen properties in a fixed order. Null objects become JSON null and numbers
	 * are always written, so the output has every key and no trailing comma.
	 */
	@Override
	public void writeContentFull(final JsonWriter writer, final LogEvent instance) {
		writer.writeAscii(quoted_date);
		// Each object property is null-checked separately. A null string becomes the literal null
		// rather than being left out, unlike in the minimal writer.
		if (instance.getDate() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getDate(), writer);
		}
		writer.writeAscii(quoted_epoch);
		// epoch is written even when it is 0. Only writeContentMinimal drops zero numbers.
		NumberConverter.serialize(instance.getEpoch(), writer);
		writer.writeAscii(quoted_level);
		if (instance.getLevel() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getLevel(), writer);
		}
		writer.writeAscii(quoted_thread);
		if (instance.getThread() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getThread(), writer);
		}
		writer.writeAscii(quoted_clazz);
		if (instance.getClazz() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getClazz(), writer);
		}
		writer.writeAscii(quoted_mdc);
		// mdc is written as a JSON object, with each key and value passed through the string
		// writers held in the fields.
		if (instance.getMdc() == null) {
			writer.writeNull();
		} else {
			writer.serialize(instance.getMdc(), key_writer_mdc, value_writer_mdc);
		}
		writer.writeAscii(quoted_template);
		if (instance.getTemplate() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getTemplate(), writer);
		}
		writer.writeAscii(quoted_args);
		// args is written as a JSON array, one string per element.
		if (instance.getArgs() == null) {
			writer.writeNull();
		} else {
			writer.serialize(instance.getArgs(), writer_args);
		}
		writer.writeAscii(quoted_kv);
		if (instance.getKv() == null) {
			writer.writeNull();
		} else {
			// kv is written the same way as mdc, as a JSON object of string keys and values.
			writer.serialize(instance.getKv(), key_writer_kv, value_writer_kv);
		}
		writer.writeAscii(quoted_messageId);
		if (instance.getMessageId() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getMessageId(), writer);
		}
		writer.writeAscii(quoted_stacktrace);
		if (instance.getStacktrace() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getStacktrace(), writer);
		}
		writer.writeAscii(quoted_exceptionLine);
		if (instance.getExceptionLine() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getExceptionLine(), writer);
		}
		writer.writeAscii(quoted_exceptionMessage);
		if (instance.getExceptionMessage() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getExceptionMessage(), writer);
		}
		writer.writeAscii(quoted_appName);
		if (instance.getAppName() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getAppName(), writer);
		}
		writer.writeAscii(quoted_appInstance);
		if (instance.getAppInstance() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getAppInstance(), writer);
		}
		writer.writeAscii(quoted_hostname);
		if (instance.getHostname() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getHostname(), writer);
		}
		writer.writeAscii(quoted_cycle);
		// cycle is written unconditionally, like epoch.
		NumberConverter.serialize(instance.getCycle(), writer);
		// exceptionType is last, so its value ends the content, and write closes the object right
		// after it.
		writer.writeAscii(quoted_exceptionType);
		if (instance.getExceptionType() == null) {
			writer.writeNull();
		} else {
			StringConverter.serialize(instance.getExceptionType(), writer);
		}
	}

	/**
	 * Writes each present property as quote, name, quote, colon, value and a trailing comma, in
	 * the same order as writeContentFull. It returns whether anything was written, so write knows
	 * a comma is there to replace. Example: an event with only epoch 5 and level INFO leaves
	 * {"epoch":5,"level":"INFO", in the buffer and returns true; write then turns the final comma
	 * into } to give {"epoch":5,"level":"INFO"}.
	 */
	@Override
	public boolean writeContentMinimal(final JsonWriter writer, final LogEvent instance) {
		boolean hasWritten = false;
		// A null string is left out entirely, so a reader sees the key as absent rather than as
		// null.
		if (instance.getDate() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_date);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getDate(), writer);
			writer.writeByte((byte) ',');
		}
		// A zero epoch is left out. On reading, the field is then never set and keeps whatever a
		// new LogEvent holds.
		if (instance.getEpoch() != 0) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_epoch);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			NumberConverter.serialize(instance.getEpoch(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getLevel() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_level);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getLevel(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getThread() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_thread);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getThread(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getClazz() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_clazz);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getClazz(), writer);
			writer.writeByte((byte) ',');
		}
		// Only a null map is omitted. An empty mdc map is not null and is still written.
		if (instance.getMdc() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_mdc);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			writer.serialize(instance.getMdc(), key_writer_mdc, value_writer_mdc);
			writer.writeByte((byte) ',');
		}
		if (instance.getTemplate() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_template);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getTemplate(), writer);
			writer.writeByte((byte) ',');
		}
		// As with mdc, only a null args collection is skipped, not an empty one.
		if (instance.getArgs() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_args);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			writer.serialize(instance.getArgs(), writer_args);
			writer.writeByte((byte) ',');
		}
		if (instance.getKv() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_kv);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			writer.serialize(instance.getKv(), key_writer_kv, value_writer_kv);
			writer.writeByte((byte) ',');
		}
		if (instance.getMessageId() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_messageId);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getMessageId(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getStacktrace() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_stacktrace);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getStacktrace(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getExceptionLine() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_exceptionLine);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getExceptionLine(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getExceptionMessage() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_exceptionMessage);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getExceptionMessage(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getAppName() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_appName);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getAppName(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getAppInstance() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_appInstance);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getAppInstance(), writer);
			writer.writeByte((byte) ',');
		}
		if (instance.getHostname() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_hostname);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getHostname(), writer);
			writer.writeByte((byte) ',');
		}
		// A zero cycle is left out, like a zero epoch.
		if (instance.getCycle() != 0) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_cycle);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			NumberConverter.serialize(instance.getCycle(), writer);
			writer.writeByte((byte) ',');
		}
		// The last property also ends with a comma. Removing it is left to write, which relies on
		// the returned flag.
		if (instance.getExceptionType() != null) {
			hasWritten = true;
			writer.writeByte((byte) '"');
			writer.writeAscii(name_exceptionType);
			writer.writeByte((byte) '"');
			writer.writeByte((byte) ':');
			StringConverter.serialize(instance.getExceptionType(), writer);
			writer.writeByte((byte) ',');
		}
		// False only when every object property is null and both numbers are 0.
		return hasWritten;
	}

	/**
	 * Requires the reader to be positioned on the opening brace and fills the given instance in
	 * place. Properties absent from the JSON keep the values the instance already had.
	 */
	@Override
	public LogEvent bind(final JsonReader reader, final LogEvent instance) throws IOException {
		// Any other current token, such as [ or a string, is rejected before any field is touched.
		if (reader.last() != '{') throw reader.newParseError("Expecting '{' for object start");
		// Steps onto the first token inside the object, which is where bindContent expects to
		// start.
		reader.getNextToken();
		bindContent(reader, instance);
		return instance;
	}

	/**
	 * Unlike bind, this does not check for {. The caller must already have consumed the opening
	 * brace so that the reader sits on the first token inside the object.
	 */
	@Override
	public LogEvent readContent(final JsonReader reader) throws IOException {
		LogEvent instance = new LogEvent();
		bindContent(reader, instance);
		return instance;
	}

	// Fast path for properties in declared order; any deviation falls back to bindSlow
	public void bindContent(final JsonReader reader, final LogEvent instance) throws IOException {
		// An empty object {} ends here and leaves every field untouched.
		if (reader.last() == '}') return;
		// Reads the first property name. The cheap hash is compared first, and wasLastName then
		// confirms the exact bytes; both must match to stay on the fast path.
		final int __name_hash = reader.fillNameWeakHash();
		// A different first name sends the whole object to bindSlow. Example: minimal output for
		// an event without a date starts with "epoch", fails this check and is parsed entirely by
		// bindSlow.
		if (__name_hash != 414 || !reader.wasLastName(name_date)) {
			bindSlow(reader, instance, 0);
			return;
		}
		// Moves from the name to its value token before the value is read.
		reader.getNextToken();
		instance.setDate(StringConverter.READER.read(reader));
		// The token after each value decides what comes next. A } ends the object, so any prefix
		// of the order is accepted; for example, {"date":"x"} returns right after setting date.
		if (reader.getNextToken() == '}') return;
		// After a value only , or } may follow; anything else is malformed.
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		// Steps past the comma onto the next property name.
		reader.getNextToken();
		final int __name_hash1 = reader.fillNameWeakHash();
		// When the second name is not epoch, the one already read is handled by bindSlow, and date
		// keeps the value set above.
		if (__name_hash1 != 527 || !reader.wasLastName(name_epoch)) {
			bindSlow(reader, instance, 1);
			return;
		}
		reader.getNextToken();
		// epoch is read as a long number.
		instance.setEpoch(NumberConverter.deserializeLong(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash2 = reader.fillNameWeakHash();
		if (__name_hash2 != 536 || !reader.wasLastName(name_level)) {
			bindSlow(reader, instance, 2);
			return;
		}
		reader.getNextToken();
		instance.setLevel(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash3 = reader.fillNameWeakHash();
		// Each later step repeats the same pattern: check the expected name, read the value, then
		// look for } or a comma.
		if (__name_hash3 != 632 || !reader.wasLastName(name_thread)) {
			bindSlow(reader, instance, 3);
			return;
		}
		reader.getNextToken();
		instance.setThread(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash4 = reader.fillNameWeakHash();
		if (__name_hash4 != 548 || !reader.wasLastName(name_clazz)) {
			bindSlow(reader, instance, 4);
			return;
		}
		reader.getNextToken();
		instance.setClazz(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash5 = reader.fillNameWeakHash();
		if (__name_hash5 != 308 || !reader.wasLastName(name_mdc)) {
			bindSlow(reader, instance, 5);
			return;
		}
		reader.getNextToken();
		// mdc is read as a map with string keys and values. A gap anywhere earlier in the order
		// would already have moved parsing to bindSlow.
		instance.setMdc(reader.readMap(key_reader_mdc, value_reader_mdc));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash6 = reader.fillNameWeakHash();
		if (__name_hash6 != 860 || !reader.wasLastName(name_template)) {
			bindSlow(reader, instance, 6);
			return;
		}
		reader.getNextToken();
		instance.setTemplate(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash7 = reader.fillNameWeakHash();
		if (__name_hash7 != 429 || !reader.wasLastName(name_args)) {
			bindSlow(reader, instance, 7);
			return;
		}
		reader.getNextToken();
		// args is read as a collection of strings.
		instance.setArgs(reader.readCollection(reader_args));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash8 = reader.fillNameWeakHash();
		if (__name_hash8 != 225 || !reader.wasLastName(name_kv)) {
			bindSlow(reader, instance, 8);
			return;
		}
		reader.getNextToken();
		// kv is read as a string map, like mdc.
		instance.setKv(reader.readMap(key_reader_kv, value_reader_kv));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash9 = reader.fillNameWeakHash();
		if (__name_hash9 != 1041 || !reader.wasLastName(name_messageId)) {
			bindSlow(reader, instance, 9);
			return;
		}
		reader.getNextToken();
		instance.setMessageId(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash10 = reader.fillNameWeakHash();
		if (__name_hash10 != 1061 || !reader.wasLastName(name_stacktrace)) {
			bindSlow(reader, instance, 10);
			return;
		}
		reader.getNextToken();
		instance.setStacktrace(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash11 = reader.fillNameWeakHash();
		if (__name_hash11 != 1494 || !reader.wasLastName(name_exceptionLine)) {
			bindSlow(reader, instance, 11);
			return;
		}
		reader.getNextToken();
		instance.setExceptionLine(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash12 = reader.fillNameWeakHash();
		if (__name_hash12 != 1811 || !reader.wasLastName(name_exceptionMessage)) {
			bindSlow(reader, instance, 12);
			return;
		}
		reader.getNextToken();
		instance.setExceptionMessage(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash13 = reader.fillNameWeakHash();
		if (__name_hash13 != 833 || !reader.wasLastName(name_appName)) {
			bindSlow(reader, instance, 13);
			return;
		}
		reader.getNextToken();
		instance.setAppName(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash14 = reader.fillNameWeakHash();
		if (__name_hash14 != 1269 || !reader.wasLastName(name_appInstance)) {
			bindSlow(reader, instance, 14);
			return;
		}
		reader.getNextToken();
		instance.setAppInstance(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash15 = reader.fillNameWeakHash();
		if (__name_hash15 != 863 || !reader.wasLastName(name_hostname)) {
			bindSlow(reader, instance, 15);
			return;
		}
		reader.getNextToken();
		instance.setHostname(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash16 = reader.fillNameWeakHash();
		if (__name_hash16 != 528 || !reader.wasLastName(name_cycle)) {
			bindSlow(reader, instance, 16);
			return;
		}
		reader.getNextToken();
		// cycle is read as a long, like epoch.
		instance.setCycle(NumberConverter.deserializeLong(reader));
		if (reader.getNextToken() == '}') return;
		if (reader.last() != ',') throw reader.newParseError("Expecting ',' for other mandatory properties");
		reader.getNextToken();
		final int __name_hash17 = reader.fillNameWeakHash();
		if (__name_hash17 != 1520 || !reader.wasLastName(name_exceptionType)) {
			bindSlow(reader, instance, 17);
			return;
		}
		reader.getNextToken();
		instance.setExceptionType(StringConverter.READER.read(reader));
		if (reader.getNextToken() == '}') return;
		// Properties after the last known one, such as extra unknown names, are not an error.
		// Their name is consumed and bindSlow matches or skips them.
		if (reader.last() == ',') {
			reader.getNextToken();
			// The returned hash is not needed; the call consumes the name so that bindSlow's
			// getLastHash switch refers to this property.
			reader.fillNameWeakHash();
			bindSlow(reader, instance, 18);
		}
		// Both ways out of the block above leave the reader on }. Anything else here means a value
		// was followed by a stray token.
		if (reader.last() != '}') throw reader.newParseError("Expecting '}' for object end");
	}

	/**
	 * Handles the property whose name was consumed just before the call, then loops over the
	 * remaining name/value pairs in any order. A field set earlier by bindContent keeps its value
	 * unless its name appears again, and a repeated name lets the later value win.
	 */
	private void bindSlow(final JsonReader reader, final LogEvent instance, int index) throws IOException {
		// Switches on the hash of the name already consumed by fillNameWeakHash in bindContent.
		// Unlike the fast path, a case is chosen from this number alone, with no byte comparison.
		switch(reader.getLastHash()) {
			// Every case follows the same three steps: move onto the value, read it into the
			// matching setter, then move to the following comma or brace.
			case -730669991:
				reader.getNextToken();
				instance.setDate(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -648335898:
				reader.getNextToken();
				instance.setEpoch(NumberConverter.deserializeLong(reader));
				reader.getNextToken();
				break;
			case -1684412451:
				reader.getNextToken();
				instance.setLevel(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -1576901007:
				reader.getNextToken();
				instance.setThread(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -1403792415:
				reader.getNextToken();
				instance.setClazz(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -458537387:
				reader.getNextToken();
				// mdc is read through readMap with the same key and value readers as on the fast
				// path.
				instance.setMdc(reader.readMap(key_reader_mdc, value_reader_mdc));
				reader.getNextToken();
				break;
			case 1766500875:
				reader.getNextToken();
				instance.setTemplate(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -1660246212:
				reader.getNextToken();
				// args is read through readCollection, as on the fast path.
				instance.setArgs(reader.readCollection(reader_args));
				reader.getNextToken();
				break;
			case 1497177492:
				reader.getNextToken();
				instance.setKv(reader.readMap(key_reader_kv, value_reader_kv));
				reader.getNextToken();
				break;
			case 1579769524:
				reader.getNextToken();
				instance.setMessageId(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case 1812590044:
				reader.getNextToken();
				instance.setStacktrace(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -690394687:
				reader.getNextToken();
				instance.setExceptionLine(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case 1052280690:
				reader.getNextToken();
				instance.setExceptionMessage(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case 2057158626:
				reader.getNextToken();
				instance.setAppName(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case 672336086:
				reader.getNextToken();
				instance.setAppInstance(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case 1047254380:
				reader.getNextToken();
				instance.setHostname(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			case -1631124495:
				reader.getNextToken();
				instance.setCycle(NumberConverter.deserializeLong(reader));
				reader.getNextToken();
				break;
			case -1956665261:
				reader.getNextToken();
				instance.setExceptionType(StringConverter.READER.read(reader));
				reader.getNextToken();
				break;
			// An unmatched name has its value skipped whatever its shape, so unknown properties
			// are tolerated.
			default:
				reader.getNextToken();
				reader.skip();
		}
		// Continues while a comma follows the last value. Each pass reads one more name/value
		// pair.
		while (reader.last() == ',') {
			reader.getNextToken();
			// fillName consumes the next property name and returns its hash directly, so no
			// separate getLastHash call is needed inside the loop.
			switch(reader.fillName()) {
				case -730669991:
					reader.getNextToken();
					instance.setDate(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -648335898:
					reader.getNextToken();
					instance.setEpoch(NumberConverter.deserializeLong(reader));
					reader.getNextToken();
					break;
				case -1684412451:
					reader.getNextToken();
					instance.setLevel(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -1576901007:
					reader.getNextToken();
					instance.setThread(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -1403792415:
					reader.getNextToken();
					instance.setClazz(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -458537387:
					reader.getNextToken();
					// Later cases mirror the first switch, so a property is handled the same way
					// whether it is the first one out of order or comes after it.
					instance.setMdc(reader.readMap(key_reader_mdc, value_reader_mdc));
					reader.getNextToken();
					break;
				case 1766500875:
					reader.getNextToken();
					instance.setTemplate(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -1660246212:
					reader.getNextToken();
					instance.setArgs(reader.readCollection(reader_args));
					reader.getNextToken();
					break;
				case 1497177492:
					reader.getNextToken();
					instance.setKv(reader.readMap(key_reader_kv, value_reader_kv));
					reader.getNextToken();
					break;
				case 1579769524:
					reader.getNextToken();
					instance.setMessageId(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case 1812590044:
					reader.getNextToken();
					instance.setStacktrace(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -690394687:
					reader.getNextToken();
					instance.setExceptionLine(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case 1052280690:
					reader.getNextToken();
					instance.setExceptionMessage(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case 2057158626:
					reader.getNextToken();
					instance.setAppName(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case 672336086:
					reader.getNextToken();
					instance.setAppInstance(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case 1047254380:
					reader.getNextToken();
					instance.setHostname(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				case -1631124495:
					reader.getNextToken();
					instance.setCycle(NumberConverter.deserializeLong(reader));
					reader.getNextToken();
					break;
				case -1956665261:
					reader.getNextToken();
					instance.setExceptionType(StringConverter.READER.read(reader));
					reader.getNextToken();
					break;
				// Unknown names in the loop are skipped in the same way as in the first switch.
				default:
					reader.getNextToken();
					reader.skip();
			}
		}
		// The loop stops on the first token that is not a comma, and that token must close the
		// object.
		if (reader.last() != '}') throw reader.newParseError("Expecting '}' for object end");
	}
}
}

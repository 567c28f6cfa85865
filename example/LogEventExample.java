import com.ixrenor.strilog.encoder.core.LogEvent;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.DslJson;
import com.ixrenor.strilog.encoder.json.shaded.dslplatform.json.JsonWriter;

import java.nio.charset.StandardCharsets;

/**
 * Writes one LogEvent as JSON and reads one JSON string back into a LogEvent.
 */
public class LogEventExample {

	public static void main(final String[] args) throws Exception {
		// DSL-JSON finds _LogEvent_DslJsonConverter by its name the first time LogEvent is used.
		final DslJson<Object> dslJson = new DslJson<>();

		final LogEvent event = new LogEvent();
		event.setEpoch(System.currentTimeMillis());
		event.setLevel("INFO");
		event.setThread(Thread.currentThread().getName());
		event.setTemplate("User {} logged in");
		final JsonWriter writer = dslJson.newWriter();
		dslJson.serialize(writer, event);
		// Only epoch, level, thread and template are set, so the minimal writer emits just those
		// four keys and the JSON starts with epoch because date is null.
		System.out.println("written: " + writer);

		// message_id is the JSON key for messageId. date and epoch are absent here, so they keep
		// LogEvent's defaults of null and 0.
		final byte[] json = "{\"level\":\"WARN\",\"message_id\":\"m-42\",\"cycle\":3}".getBytes(StandardCharsets.UTF_8);
		final LogEvent read = dslJson.deserialize(LogEvent.class, json, json.length);
		System.out.println("read: level=" + read.getLevel() + ", messageId=" + read.getMessageId() + ", cycle=" + read.getCycle());
	}
}

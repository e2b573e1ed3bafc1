import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes res/values/public.xml from the committed R.java, one public entry a field, so that aapt
 * gives every resource the id the code was compiled against. The styleable class holds no ids.
 */
public class PublicXml {
	public static void main(String[] args) throws Exception {
		Pattern type = Pattern.compile("class (\\w+) \\{");
		Pattern field = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);");
		String current = null;
		try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Path.of(args[1])))) {
			out.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			out.println("<resources>");
			for (String line : Files.readAllLines(Path.of(args[0]))) {
				Matcher m = type.matcher(line);
				if (m.find()) {
					current = m.group(1);
				}
				m = field.matcher(line);
				if (m.find() && !"styleable".equals(current)) {
					out.println("\t<public type=\"" + current + "\" name=\"" + m.group(1) + "\" id=\"" + m.group(2) + "\"/>");
				}
			}
			out.println("</resources>");
		}
	}
}

/*
 * Renders a message as indented text by reflection. printMessage finds a message's public
 * no-argument accessors, decides which count as present fields, and hands each name and value to
 * printField. printField writes one line per value, expanding lists and maps into repeated lines,
 * and writes nested messages and map entries as blocks two spaces deeper, calling back into
 * printMessage for nested messages. Unknown fields are printed last under their field numbers.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatter {

  /**
   * Pool of 80 spaces that appendIndent copies from in chunks.
   */
  public static final char[] SPACES = new char[80];
  
  static {
    Arrays.fill(SPACES,  ' ');
  }
  
  public static void appendIndent(int indent, StringBuilder output) {
    // Writes the indent in slices of at most 80; for indent 170 it appends 80, 80, then 10 spaces.
    // Zero or negative indent appends nothing.
    while (indent > 0) {
      int amount = Math.min(TextFormatter.SPACES.length, indent);

      output.append(TextFormatter.SPACES, 0, amount);

      indent -= amount;
    }
  }

  
  
  public static void printField(StringBuilder output, int indent, String name, Object value) {
    // A list prints each element as its own line under the same name; a map prints each entry,
    // which the Entry branch below renders as a key and value block.
    if(value instanceof List) {
      for(Object element: (List<?>)value)
        printField(output, indent, name, element);
    } else if(value instanceof Map) {
      for(Entry<?, ?> entry: ((Map<?, ?>)value).entrySet())
        printField(output, indent, name, entry);
    } else {
      output.append('\n');
      appendIndent(indent, output);
      if(!name.isEmpty()) {
        // Lower-cases the name and separates its camel-case words
        StringBuilder sb = new StringBuilder();
        sb.append(Character.toLowerCase(name.charAt(0)));
        // Each uppercase letter after the first character gets the separator string before it, so
        // fooBar becomes foo, separator, bar in lower case; the first character is only lowered.
        for(int i = 1; i < name.length(); ++i) {
          char c = name.charAt(i);
          if(Character.isUpperCase(c)) {
            sb.append(Habb89b46._se_v1("").intern());
          }
          sb.append(Character.toLowerCase(c));
        }
        name = sb.toString();
      }
      output.append(name);
      if(value instanceof String) {
        output.append(Habb89b46._se_v1("").intern());
        // Strings are encoded with Charsets.DEFAULT and go through the same byte escaping as
        // ByteString values.
        output.append(ListEmitter.escapeBytes(new ByteString(((String)value).getBytes(Charsets.DEFAULT))));
        output.append('"');
      } else if(value instanceof ByteString) {
        output.append(Habb89b46._se_v1("").intern());
        output.append(ListEmitter.escapeBytes((ByteString)value));
        output.append('"');
      } else if(value instanceof ProtoMessage) {
        output.append(Habb89b46._se_v1("").intern());
        // Nested message fields go two spaces deeper, and the closing text sits on a new line at
        // this field's own indent.
        printMessage((ProtoMessage)value, output, indent + 2);
        output.append(Habb89b46._se_v1("").intern());
        appendIndent(indent, output);
        output.append(Habb89b46._se_v1("").intern());
      } else if(value instanceof Entry) {
        output.append(Habb89b46._se_v1("").intern());
        Entry<?, ?> entry = (Entry<?, ?>)value;
        // Key and value each become a field line two spaces deeper, under names from
        // Habb89b46._se_v1.
        printField(output, indent + 2, Habb89b46._se_v1("").intern(), entry.getKey());
        printField(output, indent + 2, Habb89b46._se_v1("").intern(), entry.getValue());
        output.append(Habb89b46._se_v1("").intern());
        appendIndent(indent, output);
        output.append(Habb89b46._se_v1("").intern());
      } else {
        output.append(Habb89b46._se_v1("").intern());
        // Any other value, such as a number, boolean or enum, is written through its string form.
        output.append(value);
      }
    }
  }

  // Prints the fields of a message found through its accessor methods
  public static void printMessage(ProtoMessage message, StringBuilder output, int indent)
  {
    String getPrefix = Habb89b46._se_v1("").intern(), hasPrefix = Habb89b46._se_v1("").intern(), setPrefix = Habb89b46._se_v1("").intern();

    // setters holds only names, used to confirm a getter has a matching setter; getters is a
    // TreeMap, so fields print in sorted method-name order.
    Set<String> setters = new HashSet();
    Map<String, Method> hases = new HashMap();
    Map<String, Method> getters = new TreeMap();

    Method[] methods = message.getClass().getDeclaredMethods();
    for(int i = 0, count = methods.length; i < count; ++i) {
      Method method = methods[i];
      // Static methods and names shorter than three characters are never treated as accessors.
      if(Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3)
        continue;
      // The checks run in this order, so a name matching the setter prefix is never also taken as
      // a has or get method. Has and get methods must be public with no parameters because they
      // are later invoked with no arguments.
      if(method.getName().startsWith(setPrefix))
        setters.add(method.getName());
      else if(Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0 && method.getName().startsWith(hasPrefix))
        hases.put(method.getName(), method);
      else if(Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0 && method.getName().startsWith(getPrefix))
        getters.put(method.getName(), method);
    }
    
    for(Entry<String, Method> entry: getters.entrySet()) {
      // Drops the first three characters of the getter name; the rest is the field name matched
      // against setter and has-method names.
      String methodName = entry.getKey().substring(3);
      if (methodName.endsWith(Habb89b46._se_v1("").intern()) && (!methodName.endsWith(Habb89b46._se_v1("").intern())) && (!methodName.equals(Habb89b46._se_v1("").intern()))) {
        Method accessor;
        if (((accessor = entry.getValue()) != null) && 
          (accessor.getReturnType().equals(List.class))) {
          // A List-returning getter whose name passes the suffix checks prints every element under
          // the name minus its last four characters, skipping the setter and default checks.
          List<?> list = (List)ProtoMessage.invokeMethod(accessor, message);
          printField(output, indent, methodName.substring(0, methodName.length() - 4), list);
          continue;
        }
      }
      if (methodName.endsWith(Habb89b46._se_v1("").intern())) {
        if (!methodName.equals(Habb89b46._se_v1("").intern())) {
          Method accessor;
          if (((accessor = entry.getValue()) != null) && 
            (accessor.getReturnType().equals(Map.class))) {
            // Map getters print only when public and not deprecated, under the name minus its last
            // three characters.
            if ((!accessor.isAnnotationPresent(Deprecated.class)) && 
              (Modifier.isPublic(accessor.getModifiers()))) {
              Map<?, ?> map = (Map)ProtoMessage.invokeMethod(accessor, message);
              printField(output, indent, methodName.substring(0, methodName.length() - 3), map);
              continue;
            }
          }
        }
      }
      // A getter is printed only if a setter for the same field name exists, and is skipped when
      // its name ends with the five-character suffix and a getter for the shortened name also
      // exists.
      if ((!setters.contains(setPrefix.concat(methodName))) || (
        (methodName.endsWith(Habb89b46._se_v1("").intern())) && 
        (getters.containsKey(getPrefix.concat(methodName.substring(0, methodName.length() - 5)))))) {
        continue;
      }
      Object getter = entry.getValue();
      Method hasMethod = hases.get(hasPrefix.concat(methodName));
      if (getter != null) {
        Object fieldValue = ProtoMessage.invokeMethod((Method)getter, message);
        int isDefault;
        if (hasMethod == null) {
          // Without a has-method, skip fields holding their default value
          if ((fieldValue instanceof Boolean)) {
            // Defaults are false, zero of the same boxed type, the empty string or ByteString, an
            // enum of ordinal 0, or a BaseMessage identical to what runOperation(6) returns.
            // Float.equals and Double.equals tell -0.0 from 0.0, so a negative zero still prints.
            // Values of any other type always print.
            isDefault = !((Boolean)fieldValue).booleanValue() ? 1 : 0;
          } else if ((fieldValue instanceof Integer)) {
            isDefault = Integer.valueOf(0).equals(fieldValue) ? 1 : 0;
          } else if ((fieldValue instanceof Float)) {
            isDefault = Float.valueOf(0.0F).equals(fieldValue) ? 1 : 0;
          } else if ((fieldValue instanceof Double)) {
            isDefault = Double.valueOf(0).equals(fieldValue) ? 1 : 0;
          } else if ((fieldValue instanceof String)) {
            isDefault = ((String)fieldValue).equals("") ? 1 : 0;
          } else if ((fieldValue instanceof ByteString)) {
            isDefault = ((ByteString)fieldValue).equals(ByteString.EMPTY) ? 1 : 0;
          } else if ((fieldValue instanceof BaseMessage)) {
            isDefault = fieldValue == ((ProtoMessage)fieldValue).runOperation(6) ? 1 : 0;
          } else if ((fieldValue instanceof Enum)) {
            isDefault = ((Enum)fieldValue).ordinal() == 0 ? 1 : 0;
          } else {
            isDefault = 0;
          }
          if (isDefault != 0)
            continue;
        } else {
          // With a has-method, its boolean result alone decides, so a field set explicitly to its
          // default value still prints.
          if (!((Boolean)ProtoMessage.invokeMethod(hasMethod, message)).booleanValue())
            continue;
        }
        printField(output, indent, methodName, fieldValue);
      }
    }
    UnknownFieldSet unknownFields;
    if ((unknownFields = message.unknownFields) != null)
      for (int j = 0; j < unknownFields.count; ++j) {
        // The unsigned shift drops the low three bits of the wire tag, which hold the wire type,
        // leaving the field number; tag 26 prints as 3.
        printField(output, indent, String.valueOf(unknownFields.tags[j] >>> 3), unknownFields.values[j]);
      }
  }
}

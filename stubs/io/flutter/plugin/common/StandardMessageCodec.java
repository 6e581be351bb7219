// Stand-in for the Flutter embedding: a tagged binary encoding of null, Boolean, Integer, Long, Double, String, List and Map.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    @Override public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override public Object decodeMessage(ByteBuffer message) {
        // Flutter's codec throws on bytes left after the value, but this stub ignores them.
        return message == null ? null : read(message.duplicate());
    }

    /**
     * Flutter writes sizes in a compact variable-length form, uses native byte order and pads
     * doubles, while here sizes are four big-endian bytes, so the bytes differ.
     */
    private static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(0);
        } else if (v instanceof Boolean) {
            out.writeByte((Boolean) v ? 1 : 2);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            out.writeByte(3);
            out.writeInt(((Number) v).intValue());
        } else if (v instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) v);
        } else if (v instanceof Double || v instanceof Float) {
            out.writeByte(6);
            out.writeDouble(((Number) v).doubleValue());
        } else if (v instanceof CharSequence) {
            byte[] s = v.toString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(s.length);
            out.write(s);
        } else if (v instanceof List) {
            out.writeByte(12);
            out.writeInt(((List<?>) v).size());
            for (Object o : (List<?>) v) write(out, o);
        } else if (v instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            // Flutter also encodes byte[], typed arrays and BigInteger, which reach this throw
            // here.
            throw new IllegalArgumentException("Unsupported value: " + v.getClass().getName());
        }
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case 0: return null;
            case 1: return Boolean.TRUE;
            case 2: return Boolean.FALSE;
            case 3: return in.getInt();
            case 4: return in.getLong();
            case 6: return in.getDouble();
            case 7: {
                byte[] s = new byte[in.getInt()];
                in.get(s);
                return new String(s, StandardCharsets.UTF_8);
            }
            case 12: {
                int n = in.getInt();
                List<Object> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) list.add(read(in));
                return list;
            }
            case 13: {
                int n = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < n; i++) map.put(read(in), read(in));
                return map;
            }
            default: throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }
}

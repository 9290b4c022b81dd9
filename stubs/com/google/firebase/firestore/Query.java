// Stand-in for Firestore's Query (com.google.firebase.firestore.Query): ordered by one numeric field and
// limited, answered from the documents in memory. Documents without a number in the ordering field are
// left out.
package com.google.firebase.firestore;

import c.c.b.a.i.a0;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
	final String path;
	final Map<String, Map<String, Object>> documents;
	private final String orderField;
	private final Direction direction;
	private final long limit;

	Query(String path, Map<String, Map<String, Object>> documents, String orderField, Direction direction, long limit) {
		this.path = path;
		this.documents = documents;
		this.orderField = orderField;
		this.direction = direction;
		this.limit = limit;
	}

	public Query orderBy(String field, Direction direction) {
		return new Query(path, documents, field, direction, limit);
	}

	/**
	 * Any value is accepted here, and a negative one means no limit, while Firestore's limit
	 * throws IllegalArgumentException unless the value is positive.
	 */
	public Query limit(long limit) {
		return new Query(path, documents, orderField, direction, limit);
	}

	/** A task that is already complete. */
	public Task<QuerySnapshot> get() {
		List<QueryDocumentSnapshot> rows = new ArrayList<QueryDocumentSnapshot>();
		synchronized (documents) {
			for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
				// Firestore keeps documents whose ordering field holds a value of another type and
				// orders them by type, while this stub drops every non-number.
				if (orderField == null || document.getValue().get(orderField) instanceof Number) {
					rows.add(new QueryDocumentSnapshot(document.getKey(), copyMap(document.getValue())));
				}
			}
		}
		if (orderField != null) {
			// Ties are ordered by document id, in the same direction.
			Comparator<QueryDocumentSnapshot> order = new Comparator<QueryDocumentSnapshot>() {
				@Override
				public int compare(QueryDocumentSnapshot x, QueryDocumentSnapshot y) {
					int byField = compareNumbers((Number) x.data.get(orderField), (Number) y.data.get(orderField));
					return byField != 0 ? byField : x.id.compareTo(y.id);
				}
			};
			Collections.sort(rows, direction == Direction.DESCENDING ? Collections.reverseOrder(order) : order);
		}
		if (limit >= 0 && rows.size() > limit) {
			rows = new ArrayList<QueryDocumentSnapshot>(rows.subList(0, (int) limit));
		}
		a0<QuerySnapshot> task = new a0<QuerySnapshot>();
		task.setResult(new QuerySnapshot(rows));
		return task;
	}

	static int compareNumbers(Number x, Number y) {
		if (x instanceof Long && y instanceof Long) {
			return Long.compare(x.longValue(), y.longValue());
		}
		// Double.compare puts NaN after every number, while Firestore orders NaN before all other
		// numbers.
		return Double.compare(x.doubleValue(), y.doubleValue());
	}

	/** A copy as Firestore stores values: whole numbers as Long, Float as Double, maps and lists copied. */
	static Map<String, Object> copyMap(Map<String, Object> data) {
		Map<String, Object> copy = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			copy.put(entry.getKey(), copyValue(entry.getValue()));
		}
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object copyValue(Object value) {
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return ((Number) value).longValue();
		}
		if (value instanceof Float) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof Map) {
			return copyMap((Map<String, Object>) value);
		}
		if (value instanceof List) {
			List<Object> copy = new ArrayList<Object>();
			for (Object item : (List<Object>) value) {
				copy.add(copyValue(item));
			}
			return copy;
		}
		return value;
	}

	public enum Direction {
		ASCENDING,
		DESCENDING
	}
}

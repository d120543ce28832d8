// Stand-in for Realm's io.realm.RealmQuery: conditions (joined by and, or and groups) over the objects of
// a class, a list or a result, read by reflection on the model's fields.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final Realm realm;
    private final Supplier<List<E>> source;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private boolean negate;
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(Realm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
        beginGroup();
    }

    private static Predicate<Object> any(List<List<Predicate<Object>>> group) {
        return o -> group.stream().anyMatch(and -> and.stream().allMatch(p -> p.test(o)));
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        groups.peek().get(groups.peek().size() - 1).add(negate ? p.negate() : p);
        negate = false;
        return this;
    }

    private RealmQuery<E> anyValue(String field, Predicate<Object> p) {
        return add(o -> RealmCache.values(o, field).stream().anyMatch(p));
    }

    private RealmQuery<E> compare(String field, Object value, int... signs) {
        return anyValue(field, v -> v != null && Arrays.stream(signs).anyMatch(s -> Integer.signum(RealmCache.compare(v, value)) == s));
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(any(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negate = true;
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return anyValue(field, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return anyValue(field, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return anyValue(field, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return anyValue(field, v -> RealmCache.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return anyValue(field, v -> Arrays.stream(values).anyMatch(x -> RealmCache.same(v, x)));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return anyValue(field, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return compare(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return compare(field, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return compare(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return compare(field, value, -1, 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return compare(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return compare(field, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return compare(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return compare(field, value, 1, 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return anyValue(field, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return anyValue(field, v -> v != null && v.toString().endsWith(value));
    }

    public RealmQuery<E> sort(String field) {
        return sort(new String[] {field}, new Sort[] {Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[] {field}, new Sort[] {order});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        sortFields = fields;
        sortOrders = orders;
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) throw new IllegalStateException("Query has an open group");
        Predicate<Object> p = any(groups.peek());
        String[] fields = sortFields;
        Sort[] orders = sortOrders;
        return new RealmResults<>(realm, () -> {
            List<E> out = new ArrayList<>();
            for (E e : source.get()) if (p.test(e)) out.add(e);
            return fields == null ? out : OrderedRealmCollectionImpl.sorted(out, fields, orders);
        });
    }

    public RealmResults<E> findAllAsync() {
        // Runs the query at once, unlike Realm, which loads the result in the background.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number min(String field) {
        return findAll().min(field);
    }

    public Number max(String field) {
        return findAll().max(field);
    }

    public Number sum(String field) {
        return findAll().sum(field);
    }
}

package collections.immutable

public interface ImmutableMap<K, out V> : Map<K, V> {
    /**
     * The builder is a mutable map; build() turns its contents into an ImmutableMap.
     */
    public fun builder() : MapBuilder<K, @UnsafeVariance V>

    public interface MapBuilder<K, V> : MutableMap<K, V> {
        /** Builds a new [ImmutableMap] from this builder. */
        public fun build(): ImmutableMap<K, V>
    }
}

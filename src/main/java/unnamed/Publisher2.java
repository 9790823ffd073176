package unnamed;

public interface Publisher2<T> {
    void subscribe(@NonNull2 Observer<? super T> s);
}

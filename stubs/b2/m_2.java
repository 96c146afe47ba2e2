// Stand-in for viewModelScope (m_2.j) and Kotlin's listOf (m_2.n).
package b2;

import androidx.lifecycle.ViewModel;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class m_2 {
    public static CoroutineScope j(ViewModel vm) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
    }
    public static <T> List<T> n(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}

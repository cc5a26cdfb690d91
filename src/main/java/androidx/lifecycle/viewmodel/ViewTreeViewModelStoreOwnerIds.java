/*
 * Holds one int identifier constant, 2131165386, referred to by name.
 */
package androidx.lifecycle.viewmodel;

public final class ViewTreeViewModelStoreOwnerIds {

  public static final int view_tree_view_model_store_owner = 2131165386;
}

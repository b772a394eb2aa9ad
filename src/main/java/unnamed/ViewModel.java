package unnamed;

// A ViewModel that is given the Application.
public abstract class ViewModel extends AbstractStore {
}

/*
 * Builds view models by reflection. For a class assignable to ViewModel, it calls a public
 * one-argument constructor that takes an Application; it hands any other class to the
 * ReflectiveFactory superclass. The Application comes from the field when one was given at
 * construction, and otherwise from the CreationExtras map under ConstantsHolder.applicationKey.
 * With neither available, a ViewModel subclass is rejected through
 * ChannelCallbacks.throwIllegalArgument, while other classes still go to the superclass.
 */
package unnamed;

import android.app.Application;

import apkmanager.stringen.v1.Habb89b46;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ReflectiveFactory {
  public static AppViewModelFactory instance;
  public final Application application;

  public AppViewModelFactory(Application application) {
    super(2);
    this.application = application;
  }

  @Override
  public final AbstractStore create(Class modelClass) {
    Application application = this.application;
    // Without a stored application, this one-argument form cannot build an application-backed
    // model, so it throws instead of falling back to the superclass.
    if (application == null) {
      throw new UnsupportedOperationException(Habb89b46._se_v1("").intern());
    }
    return createWithApplication(modelClass, application);
  }

  @Override
  public final AbstractStore create(Class modelClass, CreationExtras extras) {
    // A stored application takes precedence, so the extras map is consulted only when the field is
    // null.
    if (application != null) {
      return create(modelClass);
    }
    Application application = (Application) extras.map.get(ConstantsHolder.applicationKey);
    if (application != null) {
      return createWithApplication(modelClass, application);
    }
    if (ViewModel.class.isAssignableFrom(modelClass)) {
      ChannelCallbacks.throwIllegalArgument(Habb89b46._se_v1("").intern());
      return null;
    }
    return super.create(modelClass);
  }

  public final AbstractStore createWithApplication(Class modelClass, Application application) {
    AbstractStore viewModel;
    String message = Habb89b46._se_v1("").intern();
    if (ViewModel.class.isAssignableFrom(modelClass)) {
      try {
        // getConstructor finds only public constructors, so the model class needs a public
        // constructor taking exactly an Application.
        Constructor constructor = modelClass.getConstructor(Application.class);
        viewModel = (AbstractStore) constructor.newInstance(application);
      } catch (NoSuchMethodException e) {
        // Each reflective failure goes to ResultCallback3.fail with the shared message and the
        // class; null is returned only if that call returns.
        ResultCallback3.fail(message, modelClass, e);
        return null;
      } catch (IllegalAccessException e) {
        ResultCallback3.fail(message, modelClass, e);
        return null;
      } catch (InstantiationException e) {
        ResultCallback3.fail(message, modelClass, e);
        return null;
      } catch (InvocationTargetException e) {
        ResultCallback3.fail(message, modelClass, e);
        return null;
      }
      return viewModel;
    }
    return super.create(modelClass);
  }
}

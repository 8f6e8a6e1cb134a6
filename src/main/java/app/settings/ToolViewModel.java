/*
 * Turns a chosen tool and unit into a stream of data updates for the UI. Setting a tool pushes it
 * into toolLiveData, and a switchMap builds a fresh processor for each new tool. That processor's
 * output is optionally wrapped in a unit converter and exposed through resultLiveData. The latest
 * processor is also kept in a field so start, stop and isReady can act on it. The switch runs only
 * while resultLiveData is observed, and until then those three calls do nothing or report false.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import data.DataUpdate;
import data.UnitConverter;

import factory.ProcessorFactory;

import net.peltetix.multitools.shared.Tool;

import processor.ToolProcessor;

import tool.widget.ToolKt;
import tool.widget.Unit;

public final class ToolViewModel extends AndroidViewModel {
    private ToolProcessor processor;
    private final MutableLiveData<Tool> toolLiveData = new MutableLiveData<>();
    private final MutableLiveData<Unit> unitLiveData = new MutableLiveData<>();
    private final LiveData<DataUpdate> resultLiveData;

    public ToolViewModel(Application app) {
        super(app);
        this.resultLiveData = Transformations.switchMap(this.toolLiveData, new kotlin.jvm.functions.Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ToolViewModel.switchToolData(ToolViewModel.this, (Tool) obj);
            }
        });
    }

    private final ToolProcessor createProcessor(Tool tool) {
        Application application = getApplication();
        // The processor is built with the tool's stored sampling rate from its settings.
        int samplingRate = ToolKt.createSettings(tool, application).getSamplingRate();
        return ProcessorFactory.INSTANCE.create(application, ToolKt.getToolIndex(tool), samplingRate);
    }

    // Creates a processor for the tool; its output goes through the selected unit's converter when there is one.
    private static final LiveData switchToolData(ToolViewModel viewModel, Tool tool) {
        // Assigning the field here replaces the previous processor, so later start and stop calls
        // reach only the newest one.
        ToolProcessor toolProcessor = viewModel.processor = viewModel.createProcessor(tool);
        // The unit is read only at switch time, so changing unitLiveData alone does not rebuild
        // the mapping; a new tool value must follow.
        Unit unit = viewModel.unitLiveData.getValue();
        if (unit != null) {
            final UnitConverter converter = ToolKt.getConverter(unit);
            if (converter != null) {
                LiveData map = Transformations.map(toolProcessor, new kotlin.jvm.functions.Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ToolViewModel.convert(converter, (DataUpdate) obj);
                    }
                });
                if (map != null) {
                    return map;
                }
            }
        }
        return viewModel.processor;
    }

    private static final DataUpdate convert(UnitConverter converter, DataUpdate update) {
        return converter.convert(update);
    }

    public final MutableLiveData<Unit> getUnitLiveData() {
        return this.unitLiveData;
    }

    public final LiveData<DataUpdate> getResultLiveData() {
        return this.resultLiveData;
    }

    public final boolean isReady() {
        ToolProcessor toolProcessor = this.processor;
        if (toolProcessor != null) {
            return toolProcessor.isReady();
        }
        return false;
    }

    /**
     * Does nothing when no tool has been switched in yet.
     */
    public final void start() {
        ToolProcessor toolProcessor = this.processor;
        if (toolProcessor != null) {
            toolProcessor.start();
        }
    }

    public final void stop() {
        ToolProcessor toolProcessor = this.processor;
        if (toolProcessor != null) {
            toolProcessor.stop();
        }
    }

    public final void setToolUnit(Tool tool, Unit unit) {
        // The unit is set first because setting the tool may run the switch at once, and the
        // switch reads the unit at that moment.
        this.unitLiveData.setValue(unit);
        this.toolLiveData.setValue(tool);
    }
}
